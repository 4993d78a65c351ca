package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;

/**
 * Follows a change of the current camera: a new one becomes the source, the same one is listed
 * again.
 */
class DeviceChangeThread extends Thread {
    final DownloadHandler handler;

    DeviceChangeThread(DownloadHandler handler) {
        super("device_change_thread");
        this.handler = handler;
    }

    @Override
    public void run() {
        Device current = SdkCore.getInstance().deviceHub.getCurrentDevice();
        if (current == null)
            return;
        if (!current.equals(handler.device)) {
            handler.setSource(current);
        } else {
            handler.refreshDownload();
        }
    }
}
