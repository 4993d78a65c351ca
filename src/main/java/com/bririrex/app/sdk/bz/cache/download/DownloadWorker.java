package com.bririrex.app.sdk.bz.cache.download;

/**
 * A worker of the media cache, refreshed after a scan and after files are deleted.
 */
public interface DownloadWorker {
    void refresh();
}
