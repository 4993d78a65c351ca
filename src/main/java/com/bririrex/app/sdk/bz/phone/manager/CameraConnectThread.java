package com.bririrex.app.sdk.bz.phone.manager;

import com.bririrex.app.sdk.SdkCore;

/**
 * Connects the camera found on the joined network, off the thread that saw the change.
 */
class CameraConnectThread extends Thread {
    final String ssid;
    final String bssid;
    final String ip;

    CameraConnectThread(String ssid, String bssid, String ip) {
        super("camera_connect");
        this.ssid = ssid;
        this.bssid = bssid;
        this.ip = ip;
    }

    @Override
    public void run() {
        SdkCore.getInstance().deviceHub.connect(ssid, bssid, ip);
    }
}
