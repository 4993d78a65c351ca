package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.net.error.DownloadError;

import java.io.File;
import java.util.ArrayList;

/**
 * Reports a video transfer to the progress listener and stores the finished file with its album.
 * A stop request for videos is raised in imageFlag (see setFlags).
 */
class VideoDownloadCallback implements DownloadListener {
    final DownloadHandler handler;
    final VideoItem item;
    final File file;

    VideoDownloadCallback(DownloadHandler handler, VideoItem item, File file) {
        this.handler = handler;
        this.item = item;
        this.file = file;
    }

    @Override
    public boolean isCancelled(long currentSize) {
        return handler.imageFlag;
    }

    @Override
    public void onStart(long totalSize) {
        handler.videoProgress.total = totalSize;
    }

    @Override
    public void onProgress(long size) {
        handler.videoProgress.done = size;
        if (handler.listener != null)
            handler.listener.onProgress(handler.videoProgress);
    }

    @Override
    public void onSuccess(String path) {
        item.localPath = file.getAbsolutePath();
        item.fileSize = file.length();
        item.isSynced = true;
        handler.context.videoStore.insert2(item);
        handler.removeByPath(item.name);
        ArrayList files = new ArrayList();
        files.add(item);
        handler.recordDownloaded(files);
    }

    @Override
    public void onStopped(String path) {
        file.delete();
    }

    @Override
    public void onError(DownloadError error) {
        file.delete();
        handler.context.videoStore.deleteByPath(item.localPath);
    }
}
