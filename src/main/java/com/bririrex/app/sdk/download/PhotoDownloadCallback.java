package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.net.error.DownloadError;

import java.io.File;
import java.util.ArrayList;

/**
 * Reports a photo transfer to the progress listener and stores the finished file with its album.
 * A stop request for photos is raised in videoFlag (see setFlags).
 */
class PhotoDownloadCallback implements DownloadListener {
    final DownloadHandler handler;
    final PhotoItem item;
    final File file;

    PhotoDownloadCallback(DownloadHandler handler, PhotoItem item, File file) {
        this.handler = handler;
        this.item = item;
        this.file = file;
    }

    @Override
    public boolean isCancelled(long currentSize) {
        return handler.videoFlag;
    }

    @Override
    public void onStart(long totalSize) {
        handler.imageProgress.total = totalSize;
    }

    @Override
    public void onProgress(long size) {
        handler.imageProgress.done = size;
        if (handler.listener != null)
            handler.listener.onProgress(handler.imageProgress);
    }

    @Override
    public void onSuccess(String path) {
        item.localPath = file.getAbsolutePath();
        item.fileSize = file.length();
        item.isSynced = true;
        handler.context.photoStore.insertMedia(item);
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
        handler.context.photoStore.deleteByPath(item.localPath);
    }
}
