package com.bririrex.app.ui.face;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's saved network of a camera whose Wi-Fi name is about to change: recorded before the
 * change, and dropped from the phone's saved networks afterwards, as its old name is gone.
 */
class WifiRecord {
    final WifiManager wifiManager;

    WifiRecord(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The id of the saved network the phone has joined through this BSSID, or -1. */
    int recordBssid(String bssid) {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info != null && bssid != null && bssid.equalsIgnoreCase(info.getBSSID())) {
            return info.getNetworkId();
        }
        return -1;
    }

    void restoreBssid(int networkId) {
        if (networkId >= 0) {
            wifiManager.removeNetwork(networkId);
        }
    }
}
