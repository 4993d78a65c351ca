package com.bririrex.app.sdk.net.callback;

import com.bririrex.app.sdk.net.error.DownloadError;

/**
 * Progress and outcome of one file download. Implementers override only what they use.
 */
public interface DownloadListener {
    default boolean isCancelled(long currentSize) {
        return false;
    }

    default void onStart(long totalSize) {
    }

    default void onProgress(long size) {
    }

    /** The file is complete at path. */
    default void onSuccess(String path) {
    }

    /** The file was already there. */
    default void onExist(String path) {
    }

    default void onStopped(String path) {
    }

    default void onError(DownloadError error) {
    }
}
