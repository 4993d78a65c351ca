package com.bririrex.app.ui.activity;

import com.bririrex.app.sdk.bz.wifi.WifiMonitor;
import com.bririrex.app.sdk.device.WifiStatus;

/**
 * Closes the live screen when the phone's Wi-Fi, and with it the camera, is lost.
 */
class ConnectionListener implements WifiMonitor {
    final LivePlayerActivity activity;

    ConnectionListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWifiStatusChanged(WifiStatus wifiStatus) {
        if (!wifiStatus.isConnected()) {
            activity.uiHandler.post(new LivePlayerFinishRunnable(activity));
        }
    }
}
