package com.bririrex.app.sdk.bz.cache;

import com.bririrex.app.sdk.bz.cache.model.DownloadProgress;

/**
 * Told the progress of the photo or video being downloaded from the camera.
 */
public interface DownloadListener {
    void onProgress(DownloadProgress progress);
}
