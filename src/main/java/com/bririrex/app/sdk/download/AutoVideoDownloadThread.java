package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;

/**
 * Downloads the head of videoQueue, one after another, while automatic download may go on; a failed
 * one has left the queue (ItemDownloadCallback.onError) and ends the thread, and the round's loop
 * starts another on the next head.
 */
class AutoVideoDownloadThread extends Thread {
    final DownloadHandler handler;

    AutoVideoDownloadThread(DownloadHandler handler, String name) {
        super(name);
        this.handler = handler;
    }

    @Override
    public void run() {
        while (handler.canAutoDownload() && SdkCore.getInstance().localMgr.currentConfig.isAutoDownFileOnWifi) {
            VideoItem item;
            synchronized (handler.queueLock) {
                if (handler.videoQueue.isEmpty())
                    break;
                item = (VideoItem) handler.videoQueue.get(0);
            }
            if (handler.downloadVideo(item) == null)
                break;
        }
        handler.videoThreadRunning = false;
    }
}
