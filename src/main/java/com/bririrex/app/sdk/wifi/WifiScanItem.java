/*
 * Holds the SSID and BSSID of one scan result, plus a wpsPin that starts at the same fixed value
 * in every item.
 */
package com.bririrex.app.sdk.wifi;

public class WifiScanItem {

    /**
     * 设备wifi名称
     */
    public String ssid;
    /**
     * MAC地址
     */
    public String bssid;
    /**
     * wpsPin码
     */
    public String wpsPin = "1234567890";

    public WifiScanItem(){
        this.ssid  = "";
        this.bssid = "";
    }
}
