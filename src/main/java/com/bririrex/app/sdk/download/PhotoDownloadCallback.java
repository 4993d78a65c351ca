package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.bz.cache.model.PhotoItem;

import java.io.File;

/**
 * A photo transfer, reported in imageProgress and stored in photoStore. A stop request for photos
 * is raised in videoFlag (see setFlags).
 */
class PhotoDownloadCallback extends ItemDownloadCallback {

    PhotoDownloadCallback(DownloadHandler handler, PhotoItem item, File file) {
        super(handler, item, file, handler.imageProgress);
    }

    @Override
    public boolean isCancelled(long currentSize) {
        return handler.videoFlag;
    }

    @Override
    void store() {
        handler.context.photoStore.insertMedia((PhotoItem) item);
    }

    @Override
    void unstore() {
        handler.context.photoStore.deleteByPath(item.localPath);
    }
}
