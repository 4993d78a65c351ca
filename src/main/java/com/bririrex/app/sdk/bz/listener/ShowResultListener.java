package com.bririrex.app.sdk.bz.listener;

/**
 * Told by the download side how the files for a pending share came out: progress while they are
 * fetched, then onResult, or onDismiss when its progress dialog closes.
 */
public interface ShowResultListener {

    void onProgress(int progress);

    boolean canCancel();

    boolean onResult(boolean showResult, boolean isImportAction);

    void onDismiss(boolean showResult, boolean isImportAction);
}
