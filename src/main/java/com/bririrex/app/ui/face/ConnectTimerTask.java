/*
 * Each run starts a Wi-Fi scan when the page is visible and login is ready, then waits 3333 ms. It
 * then dispatches 263937, which CamerasFragment answers by posting RefreshCameraListRunnable. The
 * sleep blocks the timer's own thread.
 */
package com.bririrex.app.ui.face;

import com.bririrex.app.sdk.utils.TimeFormatter;

import java.util.TimerTask;

class ConnectTimerTask extends TimerTask {
    final CamerasFragment fragment;
    long elapsedMillis = 0L;

    ConnectTimerTask(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Adds 10000 per run, so the twelfth run reaches 120000. That run stops the timer if the
        // message handler is idle; otherwise the count restarts from 0.
        elapsedMillis += 10000L;
        boolean timeout = elapsedMillis >= 120000L;
        if (timeout) {
            if (fragment.messageCenter.handler.isIdle()) {
                fragment.stopConnectTimer();
                return;
            }
            elapsedMillis = 0L;
        }

        if (fragment.mainActivity.isPageVisible() && fragment.mainActivity.isLoginReady()) {
            fragment.wifiService.startScan();
        }

        if (fragment.connectTimer != null) {
            TimeFormatter.sleep(3333L);
        }
        // connectTimer is checked again after the pause, so a stopConnectTimer call during the
        // sleep suppresses the dispatch.
        if (fragment.connectTimer != null) {
            fragment.cameraManager.dispatch(263937, null);
        }
    }
}
