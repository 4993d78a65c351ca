/*
 * Sets each listed camera's updateStatus to 1 when the device hub reports it online and to 0
 * otherwise. The adapter is invalidated first and notified after every entry is set;
 * CamerasFragment posts this on message 262147.
 */
package com.bririrex.app.ui.face;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;

import java.util.Iterator;

class UpdateCameraStatesRunnable implements Runnable {
    final CamerasFragment fragment;

    UpdateCameraStatesRunnable(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetInvalidated();
        Iterator<Device> iter = fragment.cameraList.iterator();
        while (iter.hasNext()) {
            Device device = iter.next();
            device.updateStatus = SdkCore.getInstance().deviceHub.isOnline(device) ? 1 : 0;
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
