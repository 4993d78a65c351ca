package com.bririrex.app.sdk.utils;

public class NameMasker {

    private NameMasker() {
    }

    /**
     * Hides the middle of a name: an 11-digit phone number keeps its first 3 and last 4 digits
     * (138****5678). Shorter names keep about a quarter of their characters at each end; one or
     * two characters keep only the first. Null gives "".
     */
    public static String mask(String name) {
        if (name == null || name.length() == 0) {
            return "";
        }
        int len = name.length();
        int head;
        int tail;
        if (len >= 11) {
            head = 3;
            tail = 4;
        } else if (len <= 2) {
            head = 1;
            tail = 0;
        } else {
            head = Math.max(1, len / 4);
            tail = Math.max(1, len / 4);
        }
        StringBuilder sb = new StringBuilder(len);
        sb.append(name, 0, head);
        for (int i = head; i < len - tail; i++) {
            sb.append('*');
        }
        sb.append(name, len - tail, len);
        return sb.toString();
    }
}
