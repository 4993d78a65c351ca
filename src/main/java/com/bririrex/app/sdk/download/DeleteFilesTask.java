/*
 * Deletes a list of remote files on the handler's camera from a background thread. A device with
 * API type 0 gets one delete request carrying the whole list, a device with API type 1 gets one
 * request per item, and any other type gets none.
 */
package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.bz.cache.model.CacheItem;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.cmd.RequestSender;

import java.util.Iterator;
import java.util.List;

class DeleteFilesTask extends Thread {
    final DownloadHandler downloadHandler;
    final List files;

    DeleteFilesTask(DownloadHandler resDwonloadHandler, List list) {
        super();
        this.downloadHandler = resDwonloadHandler;
        files = list;
    }

    @Override
    public void run() {
        Request request;
        if (this.downloadHandler.device.devApiType == 0) {
            request = RequestSender.send(
                    downloadHandler.device, LiveCommand.RES_EVENT_DEL, files);
            // Only the type 0 path reports back: it dispatches one event code when the reply code
            // is 0 and another otherwise, each carrying the same list.
            if (request.code == 0) {
                downloadHandler.context.dispatch(198401, files);
            } else {
                downloadHandler.context.dispatch(198402, files);
            }
        } else if (this.downloadHandler.device.devApiType == 1) {
            CacheItem imgOrVideo;
            for (Iterator iterator = this.files.iterator(); iterator.hasNext();) {
                imgOrVideo = (CacheItem) iterator.next();
                RequestSender.send(downloadHandler.device, LiveCommand.RES_EVENT_DEL, imgOrVideo);
            }
        }
    }
}
