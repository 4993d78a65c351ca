/*
 * Holds the numeric code a failed download was reported with.
 */
package com.bririrex.app.sdk.net.error;

public class DownloadError {
    public int code;

    public DownloadError(int code) {
        this.code = code;
    }

    public String toString() {
        return "DownloadError [code=" + code + "]";
    }
}
