package com.bririrex.app.sdk.utils;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null, "" and strings made only of whitespace.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * True when the text is non-empty and uses only ASCII letters, digits, '_' and '-', the
     * characters accepted in a device (SSID) name.
     */
    public static boolean isValid(String s) {
        if (isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '-';
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /**
     * Never returns null: null gives "", otherwise the text is trimmed and one pair of
     * surrounding double quotes (as WifiInfo.getSSID adds) is removed.
     */
    public static String normalize(String s) {
        if (s == null) {
            return "";
        }
        String result = s.trim();
        if (result.length() >= 2 && result.startsWith("\"") && result.endsWith("\"")) {
            result = result.substring(1, result.length() - 1);
        }
        return result;
    }

    /**
     * Removes the double quotes Android puts around a known SSID. Unlike normalize, spaces are
     * kept because they are part of the SSID; null stays null.
     */
    public static String normalizeSsid(String ssid) {
        if (ssid == null) {
            return null;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
