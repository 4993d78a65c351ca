package com.bririrex.app.sdk.bz.cache.download;

import com.bririrex.app.sdk.bz.cache.manager.CacheManager;

/**
 * Keeps the stored photos in step with their files: reading the rows drops those whose file is
 * gone and makes the thumbnails that are missing.
 */
public class PhotoDownloadHandler implements DownloadWorker {
    final CacheManager manager;

    public PhotoDownloadHandler(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void refresh() {
        manager.photoStore.queryAllMedia();
    }
}
