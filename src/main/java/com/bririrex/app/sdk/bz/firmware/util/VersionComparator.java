package com.bririrex.app.sdk.bz.firmware.util;

/**
 * Compares firmware versions such as "v2.2.0.3" part by part as numbers.
 */
public class VersionComparator {

    /** True when version is the same as or newer than minimum; a missing version is older. */
    public static boolean compare(String version, String minimum) {
        if (version == null) {
            return false;
        }
        String[] parts = version.replaceAll("[^0-9.]", "").split("\\.");
        String[] least = minimum.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(parts.length, least.length); i++) {
            int a = i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
            int b = i < least.length && !least[i].isEmpty() ? Integer.parseInt(least[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return true;
    }
}
