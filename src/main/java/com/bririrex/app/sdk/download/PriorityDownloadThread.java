package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.bz.listener.ShowResultListener;

/**
 * Downloads the videos of priorityQueue in turn, then ends the fetch and reports to the share
 * waiting for them; a video that cannot be downloaded (it has left the queue) stops it, and the
 * share is told it failed.
 */
class PriorityDownloadThread extends Thread {
    final DownloadHandler handler;

    PriorityDownloadThread(DownloadHandler handler) {
        super("priority_download_thread");
        this.handler = handler;
    }

    @Override
    public void run() {
        boolean failed = false;
        while (true) {
            VideoItem item;
            synchronized (handler.queueLock) {
                if (handler.priorityQueue.isEmpty())
                    break;
                item = (VideoItem) handler.priorityQueue.get(0);
            }
            if (handler.downloadVideo(item) == null) {
                failed = true;
                break;
            }
        }
        handler.onFetchStopped(true);
        ShowResultListener l = handler.showResultListener;
        if (l != null) {
            handler.showResultListener = null;
            l.onResult(!failed && handler.priorityQueue.isEmpty(), false);
        }
    }
}
