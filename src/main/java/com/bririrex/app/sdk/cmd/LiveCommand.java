package com.bririrex.app.sdk.cmd;

/**
 * The camera commands. cmdName is the name on the wire of a devApiType 0 camera; netType is the
 * group whose handler builds and reads the command (1 device, 2 download, 3 live).
 */
public enum LiveCommand {
    SESSION_LOGON(1),
    SESSION_LOGOUT(1),
    DEV_INFO_QUERY(1),
    DEV_PARAMS_QUERY(1),
    DEV_PARAMS_SET(1),
    DEV_WAIT_TIME_QUERY(1),
    DEV_REMOVE(1),
    DEV_SET_UUID(1),
    WIFI_ACCOUNT_SET(1),
    WIFI_ACCOUNT_QUERY(1),
    WIFI_SSID_SET(1),
    WIFI_PWD_SET(1),
    RES_EVENT_QUERY(2),
    RES_EVENT_DEL(2),
    LIVE_MODE_QUERY(3),
    LIVE_VIDEO_CAP_REQ(3),
    LIVE_VIDEO_CAP_SET(3),
    PLAYBACK_FILE_LIST_QUERY(3),
    PLAYBACK_LIVE_SWITCH(3),
    QUERY_VIDEO_LOCK_LIST(3),
    SET_VIDEO_LOCK(3);

    public String cmdName;
    public int netType;

    LiveCommand(int netType) {
        this.cmdName = name();
        this.netType = netType;
    }
}
