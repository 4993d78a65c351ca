package com.bririrex.app.ui.face;

/**
 * After a Wi-Fi scan round: refreshes the online states, then reconnects to the last camera if it
 * is in range.
 */
class RefreshCameraListRunnable implements Runnable {
    final CamerasFragment fragment;

    RefreshCameraListRunnable(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshCameraList(true);
        fragment.autoConnectCamera();
    }
}
