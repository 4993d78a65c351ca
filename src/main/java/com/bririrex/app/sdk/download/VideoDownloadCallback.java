package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.bz.cache.model.VideoItem;

import java.io.File;

/**
 * A video transfer, reported in videoProgress and stored in videoStore. A stop request for videos
 * is raised in imageFlag (see setFlags).
 */
class VideoDownloadCallback extends ItemDownloadCallback {

    VideoDownloadCallback(DownloadHandler handler, VideoItem item, File file) {
        super(handler, item, file, handler.videoProgress);
    }

    @Override
    public boolean isCancelled(long currentSize) {
        return handler.imageFlag;
    }

    @Override
    void store() {
        handler.context.videoStore.insert2((VideoItem) item);
    }

    @Override
    void unstore() {
        handler.context.videoStore.deleteByPath(item.localPath);
    }
}
