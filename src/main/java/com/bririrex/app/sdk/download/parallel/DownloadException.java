/*
 * Checked exception for the parallel downloader that carries a public integer errorCode and,
 * optionally, the underlying cause.
 */
package com.bririrex.app.sdk.download.parallel;

public class DownloadException extends Exception {

    public int errorCode;
    public DownloadException() {
    }

    public DownloadException(int error) {
        errorCode = error;
    }

    public DownloadException(int error, Throwable tr) {
        super(tr);
        errorCode = error;
    }
}
