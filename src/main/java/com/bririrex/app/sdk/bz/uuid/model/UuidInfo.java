package com.bririrex.app.sdk.bz.uuid.model;

/**
 * One device id of the pool; status 1 free, 2 failed, 3 bound.
 */
public class UuidInfo {
    public int id;
    public String uuid;
    public String bindMac;
    public int status = 1;

    public UuidInfo() {
    }

    public UuidInfo(String uuid) {
        this.uuid = uuid;
    }
}
