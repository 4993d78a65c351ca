/*
 * Holds the firmware base URL and the version-file URL built from it; useTestServer repoints both
 * when SdkConfig.testMode is true.
 */
package com.bririrex.app.sdk.config;

import com.bririrex.app.sdk.SdkConfig;

public class FirmwareUrls {

    public static String versionUrl = null;

    public static String baseUrl = "http://firmware.example/update/";

    static {
        versionUrl = baseUrl + "fw_version.xml";
    }

    public static void useTestServer() {
        if (SdkConfig.testMode) {
            baseUrl = "http://firmware.example/update_test/";
            // versionUrl holds the old concatenation, so it must be rebuilt.
            versionUrl = baseUrl + "fw_version.xml";
        }
    }
}
