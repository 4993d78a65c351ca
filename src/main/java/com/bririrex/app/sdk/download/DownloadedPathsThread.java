/*
 * Drains downloadedPaths in batches, handing each batch to the media scanner outside the lock, and
 * ends when a pass finds the list empty.
 */
package com.bririrex.app.sdk.download;

import android.media.MediaScannerConnection;

/**
 * Hands the downloaded files to the media scanner until none are left.
 */
class DownloadedPathsThread extends Thread {
    final DownloadHandler handler;

    DownloadedPathsThread(DownloadHandler handler) {
        super("downloaded_paths_thread");
        this.handler = handler;
    }

    @Override
    public void run() {
        while (true) {
            String[] paths;
            synchronized (handler.queueLock) {
                if (handler.downloadedPaths.isEmpty()) {
                    // Cleared under queueLock in the same step that sees the list empty, so no
                    // path added under that lock can fall between the emptiness check and the flag
                    // going false.
                    handler.threadStarted = false;
                    return;
                }
                paths = (String[]) handler.downloadedPaths.toArray(new String[0]);
                handler.downloadedPaths.clear();
            }
            MediaScannerConnection.scanFile(handler.context.context, paths, null, null);
        }
    }
}
