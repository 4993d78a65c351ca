/*
 * Plain holder for Wi-Fi enabled and connected flags plus the platform WifiInfo; a new instance
 * reports disabled, disconnected and no info until its public fields are set.
 */
package com.bririrex.app.sdk.device;

import android.net.wifi.WifiInfo;

public class WifiStatus {
    public boolean wifiEnabled;
    public boolean wifiConnected;
    public WifiInfo wifiInfo;
    public WifiStatus(){
        this.wifiEnabled = false;
        this.wifiConnected = false;
        this.wifiInfo = null;
    }

    public boolean isEnabled() {
        return wifiEnabled;
    }

    public boolean isConnected() {
        return wifiConnected;
    }

    @Override
    public String toString() {
        return "VNetworkInfo [isWifiEnable=" + wifiEnabled
                + ", isWifiConnected=" + wifiConnected + ", wifiInfo="
                + wifiInfo + "]";
    }
}
