/*
 * Redraws the camera list; CamerasFragment posts it on message 131074 when the screen is reported
 * unlocked.
 */
package com.bririrex.app.ui.face;

class RefreshAdapterRunnable implements Runnable {
    final CamerasFragment fragment;

    RefreshAdapterRunnable(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
