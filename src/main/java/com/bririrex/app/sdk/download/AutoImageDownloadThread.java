package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;

/**
 * Downloads the head of imageQueue, one after another, while automatic download may go on; a failed
 * one has left the queue (ItemDownloadCallback.onError) and ends the thread, and the round's loop
 * starts another on the next head.
 */
class AutoImageDownloadThread extends Thread {
    final DownloadHandler handler;

    AutoImageDownloadThread(DownloadHandler handler, String name) {
        super(name);
        this.handler = handler;
    }

    @Override
    public void run() {
        while (handler.canAutoDownload() && SdkCore.getInstance().localMgr.currentConfig.isAutoDownFileOnWifi) {
            PhotoItem item;
            synchronized (handler.queueLock) {
                if (handler.imageQueue.isEmpty())
                    break;
                item = (PhotoItem) handler.imageQueue.get(0);
            }
            if (handler.downloadImage(item) == null)
                break;
        }
        handler.imageThreadRunning = false;
    }
}
