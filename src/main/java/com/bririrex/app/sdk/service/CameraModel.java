/*
 * Lists the known camera vendor and model pairs, each with a type number, and resolves a reported
 * vendor and model to one of these entries.
 */
package com.bririrex.app.sdk.service;

public enum CameraModel {
    VYOU_WIFI_NOR("vYou Technology", "DDPai M5", 0),
    NVT_WIFI_NOR("nvt", "", 1),
    DOD_WIFI_NOR("dod", "", 1),
    DOD_WIFI_HUM("dod", "humae", 1),
    
    
    Unknown("unknown", "unknown", 0);

    public String vendor;
    public String model;
    public int    type;

    CameraModel(String vendor, String model, int type) {
        this.vendor = vendor;
        this.model = model;
        this.type = type;
    }

    /**
     * Matching ignores case. An exact vendor and model match returns at once. Otherwise the result
     * is the last entry with a matching vendor, or NVT_WIFI_NOR if no vendor matches. Example:
     * find("dod", "x") gives DOD_WIFI_HUM, the later "dod" entry.
     */
    public static CameraModel find(String vendor, String model) {
        CameraModel[] ms = CameraModel.values();
        CameraModel dstModel = NVT_WIFI_NOR;
        for (int i = 0; i < ms.length; i++) {
            if (ms[i].vendor.equalsIgnoreCase(vendor)) {
                dstModel = ms[i];
                if (ms[i].model.equalsIgnoreCase(model)) {
                    return ms[i];
                }
            }
        }
        return dstModel;
    }
}
