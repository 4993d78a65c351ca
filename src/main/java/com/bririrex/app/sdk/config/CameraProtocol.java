/*
 * Answers brand- and device-dependent protocol questions from the static brand setting
 * SdkConfig.LanguageCodes. stripProductPrefix and prependProductPrefix work as a pair. The first
 * removes a matched brand prefix from a Wi-Fi SSID and keeps its original-case text on the Device,
 * and the second puts that text back. The other checks compare the brand against fixed sets or
 * test device fields.
 */
package com.bririrex.app.sdk.config;

import com.bririrex.app.sdk.CameraBrand;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.firmware.util.VersionComparator;
import com.bririrex.app.sdk.utils.StringUtils;

public class CameraProtocol {

    /**
     * The SSID changes only for the seven listed brands. Their prefixes are tried in order against
     * the lowercased SSID, and a "*" entry accepts any SSID unchanged. For example, with prefix
     * "cam_", "CAM_12" stores "CAM_" in device.filtedWifiHead and returns "12". When nothing
     * matches the result is null. Other brands get ssid back as given.
     */
    public static String stripProductPrefix(String ssid, Device device) {
        CameraBrand brand = SdkConfig.LanguageCodes;
        switch(brand) {
            case DDPai:
            case Custom_eroad:
            case Custom_NE:
            case Custom_philips:
            case Custom_kupai:
            case Autoculus:
            case Youmera:
                String[] prefixes = brand.prefixes;
                int count = prefixes.length;
                boolean match = false;
                int index = 0;
                while (index < count) {
                    String prefix = prefixes[index];

                    if (prefix.equals("*")) {
                        match = true;
                        break;
                    }

                    if (ssid.toLowerCase().startsWith(prefix)) {
                        match = true;
                        if (device != null) {
                            device.filtedWifiHead = ssid.substring(0, prefix.length());
                        }
                        ssid = ssid.substring(prefix.length());
                        break;
                    }
                    index ++;
                }

                if (!match) {
                    ssid =null;
                }

                break;
        }

        return ssid;
    }

    public static boolean supportsNewProtocol() {
        // These are the same seven brands as the switch in stripProductPrefix.
        if (SdkConfig.LanguageCodes == CameraBrand.Autoculus ||
            SdkConfig.LanguageCodes == CameraBrand.Custom_eroad ||
            SdkConfig.LanguageCodes == CameraBrand.Custom_NE ||
            SdkConfig.LanguageCodes == CameraBrand.Custom_philips ||
            SdkConfig.LanguageCodes == CameraBrand.DDPai ||
            SdkConfig.LanguageCodes == CameraBrand.Youmera ||
            SdkConfig.LanguageCodes == CameraBrand.Custom_kupai)
        {
            return true;
        }
        return false;
    }

    public static boolean isDdpaiX720(Device device) {
        // device and device.model must be non-null; the comparison ignores case but must match the
        // whole string.
        return device.model.equalsIgnoreCase("DDPai X720");
    }

    public static boolean matchesAllowedPrefix(String ssid) {
        boolean match = false;
        ssid = StringUtils.normalize(ssid);
        for (String prefix : com.bririrex.app.sdk.SdkConfig.allowedPrefixes) {
            // Unlike stripProductPrefix, a "*" entry is skipped here rather than matching every
            // SSID.
            if (prefix.equals("*")) continue;
            if (ssid.toLowerCase().startsWith(prefix)) {
                match = true;
                break;
            }
        }
        return match;
    }

    public static boolean isLocalOrAllowed(String ssid, String gateway) {
        // True if the gateway equals this fixed address, ignoring case, or if the SSID starts with
        // an allowed prefix; gateway must be non-null.
        return gateway.equalsIgnoreCase("203.0.113.1")
                || CameraProtocol.matchesAllowedPrefix(ssid);
    }

    /**
     * Returns true for the Custom_DOD and Custom_SOOCOO brands.
     */
    public static Boolean isDodOrSoocoo() {
        if (com.bririrex.app.sdk.SdkConfig.LanguageCodes == com.bririrex.app.sdk.CameraBrand.Custom_DOD
                || com.bririrex.app.sdk.SdkConfig.LanguageCodes == com.bririrex.app.sdk.CameraBrand.Custom_SOOCOO) {
            return true;
        }
        return false;
    }

    public static String prependProductPrefix(String ssidFragment, Device device) {
        // Inverse of stripProductPrefix: "CAM_" plus "12" gives back "CAM_12".
        return device.filtedWifiHead + ssidFragment;
    }

    public static boolean isFirmwareVersionAtLeast(Device device) {
        return VersionComparator.compare(device.version, "v2.2.0.3");
    }

    /** Automatic download is off for the brands whose cameras don't keep a file list. */
    public static boolean isAutoDownDisabled() {
        return isDodOrSoocoo();
    }

    /** Only cameras of the new protocol record the phone they are bound to. */
    public static boolean isBindCheckSkipped() {
        return !supportsNewProtocol();
    }

    /** The new protocol's cameras can be reconnected without the user's tap. */
    public static boolean isAutoConnectSupported() {
        return supportsNewProtocol();
    }
}
