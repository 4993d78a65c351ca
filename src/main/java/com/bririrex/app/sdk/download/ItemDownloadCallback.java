package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.bz.cache.model.CacheItem;
import com.bririrex.app.sdk.bz.cache.model.DownloadProgress;
import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.net.error.DownloadError;

import java.io.File;
import java.util.ArrayList;

/**
 * Reports one transfer to the progress listener and stores the finished file with its album. A
 * failed one leaves the queues, so the next file comes. PhotoDownloadCallback and
 * VideoDownloadCallback give the stop flag and the store.
 */
abstract class ItemDownloadCallback implements DownloadListener {
    final DownloadHandler handler;
    final CacheItem item;
    final File file;
    final DownloadProgress progress;

    ItemDownloadCallback(DownloadHandler handler, CacheItem item, File file, DownloadProgress progress) {
        this.handler = handler;
        this.item = item;
        this.file = file;
        this.progress = progress;
    }

    /** Writes the finished item to its store. */
    abstract void store();

    /** Takes the item's record out of its store. */
    abstract void unstore();

    @Override
    public void onStart(long totalSize) {
        progress.total = totalSize;
    }

    @Override
    public void onProgress(long size) {
        progress.done = size;
        if (handler.listener != null)
            handler.listener.onProgress(progress);
    }

    @Override
    public void onSuccess(String path) {
        item.localPath = file.getAbsolutePath();
        item.fileSize = file.length();
        item.isSynced = true;
        store();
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
        unstore();
        handler.removeByPath(item.name);
    }
}
