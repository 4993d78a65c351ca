package com.bririrex.app.sdk.bz.devmgr;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.device.WifiStatus;

/**
 * The phone's Wi-Fi and the connected camera, as the connection manager sees them.
 */
public interface DeviceEventListener {
    void onWifiStatusChanged(WifiStatus wifiStatus);

    void onFetchStopped(boolean isVideoMsg);

    void onDeviceConnected(Device device);
}
