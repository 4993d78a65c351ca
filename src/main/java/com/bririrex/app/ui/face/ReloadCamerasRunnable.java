/*
 * Recomputes online flags and re-sorts the existing cameraList without reloading it from the hub;
 * posted for messages 131587 and 197892.
 */
package com.bririrex.app.ui.face;

class ReloadCamerasRunnable implements Runnable {
    final CamerasFragment fragment;

    ReloadCamerasRunnable(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshCameraList(true);
    }
}
