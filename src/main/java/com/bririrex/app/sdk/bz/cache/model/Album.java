package com.bririrex.app.sdk.bz.cache.model;

/**
 * One album per camera: deviceName holds the camera's bssid, albumName the name shown.
 */
public class Album {
    public int id;
    public String albumName;
    public String deviceName;
    public long createDate;
}
