/*
 * Redraws the camera list; CamerasFragment posts it to the app handler after a cover image path
 * changes.
 */
package com.bririrex.app.ui.face;

class NotifyAdapterRunnable implements Runnable {
    final CamerasFragment fragment;

    NotifyAdapterRunnable(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
