/*
 * Turns shaking back on and restarts ShakeHandsService by stopping any running instance before
 * starting it again. CamerasFragment runs it on the UI thread when a device is updated.
 */
package com.bririrex.app.ui.face;

import android.content.Intent;

import com.bririrex.app.ui.service.ShakeHandsService;

class StartShakeServiceRunnable implements Runnable {
    final CamerasFragment fragment;

    StartShakeServiceRunnable(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Intent serviceIntent = new Intent(fragment.getActivity(), ShakeHandsService.class);
        ShakeHandsService.setShakeEnabled(true);
        fragment.getActivity().stopService(serviceIntent);
        fragment.getActivity().startService(serviceIntent);
    }
}
