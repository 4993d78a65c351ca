package com.bririrex.app.sdk.bz.wifi;

import com.bririrex.app.sdk.device.WifiStatus;

/**
 * Told each time the phone's Wi-Fi changes.
 */
public interface WifiMonitor {
    void onWifiStatusChanged(WifiStatus wifiStatus);
}
