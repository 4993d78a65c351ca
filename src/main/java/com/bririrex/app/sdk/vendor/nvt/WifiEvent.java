/*
 * Lists NVT camera notification codes, each with a group number, and looks up an event by its
 * code.
 */
package com.bririrex.app.sdk.vendor.nvt;

import com.bririrex.app.sdk.utils.Logger;

public enum WifiEvent {

    REC_STARTED(0x01, 1),
    REC_STOPPED(0x02, 1),
    WIFIAPP_RET_DISCONNET(0x03, 1),
    WIFIAPP_RET_POWER_OFF(0x06, 1),
    OTHER_USER_LOGIN(0x07, 1),
    WIFIAPP_RET_MOVIE_FULL(-0x07, 1),
    WIFIAPP_RET_MOVIE_WR_ERROR(-0x08, 1),
    WIFIAPP_RET_MOVIE_SLOW(-0x09, 1),
    WIFIAPP_RET_BATTERY_LOW(-0x0A, 1),
    MSG_UNKNOW(-0x100, -1);

    public int code;
    public int group;

    WifiEvent(int code, int group) {
        this.code = code;
        this.group = group;
    }

    /**
     * A linear search over values(). An unmatched code returns null rather than MSG_UNKNOW and
     * logs nothing.
     */
    public static WifiEvent fromCode(int code) {
        try {
            for (WifiEvent e : WifiEvent.values()) {
                if (e.code == code) {
                    return e;
                }
            }
        } catch (Exception e) {
                Logger.warn("MailMsg", "unknow msg:" + code);
        }
        return null;
    }
}
