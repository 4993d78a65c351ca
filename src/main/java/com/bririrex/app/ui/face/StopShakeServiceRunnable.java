/*
 * Stops ShakeHandsService and then turns the shake flag off. CamerasFragment posts it to the app
 * handler whenever a device is added.
 */
package com.bririrex.app.ui.face;

import android.content.Intent;

import com.bririrex.app.ui.service.ShakeHandsService;

class StopShakeServiceRunnable implements Runnable {
    final CamerasFragment fragment;

    StopShakeServiceRunnable(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Intent serviceIntent = new Intent(fragment.getActivity(), ShakeHandsService.class);
        fragment.getActivity().stopService(serviceIntent);
        ShakeHandsService.setShakeEnabled(false);
    }
}
