/*
 * Runs one download round for a DownloadHandler on the thread that startDownloadAfterDelay
 * creates. It sleeps the given delay, dispatches a start event, runs dispatchDownloads until the
 * download loops return, and then dispatches an end event.
 */
package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.TimeFormatter;

class DownloadRoundTask implements Runnable {
    final DownloadHandler downloadHandler;
    final int delayMillis;

    DownloadRoundTask(DownloadHandler resourceDownLoadHandler, int delay) {
        this.downloadHandler = resourceDownLoadHandler;
        this.delayMillis = delay;
    }

    @Override
    public void run() {
        this.downloadHandler.checkSyncFlag(true);
        TimeFormatter.sleep(delayMillis);
        this.downloadHandler.context.dispatch(197633, (Object) null);
        this.downloadHandler.dispatchDownloads();
        // Clearing this lets startDownloadAfterDelay and refreshDownload go ahead again.
        this.downloadHandler.remoteDownloading = false;
        this.downloadHandler.context.dispatch(197634, (Object) null);
        Logger.info(DownloadHandler.TAG, "one round download is finish.");
        this.downloadHandler.checkSyncFlag(this.downloadHandler.isFetching());
    }
}
