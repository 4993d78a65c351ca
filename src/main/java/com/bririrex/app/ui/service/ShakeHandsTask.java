package com.bririrex.app.ui.service;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;

import java.util.TimerTask;

/**
 * One handshake with the connected camera, skipped while the service is paused.
 */
class ShakeHandsTask extends TimerTask {

    @Override
    public void run() {
        Device device = SdkCore.getInstance().deviceHub.getCurrentDevice();
        if (ShakeHandsService.shakeEnabled && device != null && device.isConnected) {
            SdkCore.getInstance().deviceHub.syncDevice(device);
        }
    }
}
