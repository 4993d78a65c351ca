/*
 * Holds a named transfer's byte counts and renders them as a whole percentage and as megabyte
 * text.
 */
package com.bririrex.app.sdk.bz.cache.model;

import java.math.BigDecimal;

public class DownloadProgress {
    public String name = "";
    public String path = "";
    public long total = 0;
    public long done = 0;

    public DownloadProgress() {
    }

    public DownloadProgress(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public int percent() {
        if (total == 0) {
            return 0;
        }
        // Truncates: 512 of 2048 bytes gives 25, and a zero total gives 0.
        return (int) ((done * 100) / total);
    }

    public long remaining() {
        return total - done;
    }

    public String doneText() {
        float doneMB = (float) (done / 1024f / 1024f);
        // Keeps the integer digits, the point and two decimals, without rounding: 1,572,864 bytes
        // is 1.5, padded to "1.5000", cut to "1.50MB".
        String num = new BigDecimal(Float.toString(doneMB)).toPlainString() + "000";
        return num.substring(0, String.valueOf((int) doneMB).length() + 3) + "MB";
    }

    public String totalText() {
        float totalMB = (float) (total / 1024f / 1024f);
        String num = new BigDecimal(Float.toString(totalMB)).toPlainString() + "000";
        return num.substring(0, String.valueOf((int) totalMB).length() + 3) + "MB";
    }
}
