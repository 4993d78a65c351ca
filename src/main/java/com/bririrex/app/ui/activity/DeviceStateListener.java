/*
 * Watches camera updates and closes the live screen when its own camera reports that it is no
 * longer connected; added devices are ignored.
 */
package com.bririrex.app.ui.activity;

import com.bririrex.app.sdk.bz.device.DeviceListener;
import com.bririrex.app.sdk.bz.device.model.Device;

/**
 * Closes the live screen when its camera is reported disconnected.
 */
class DeviceStateListener implements DeviceListener {
    final LivePlayerActivity activity;

    DeviceStateListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAdded(Device dev) {
    }

    @Override
    public void onDeviceUpdated(Device dev) {
        if (dev.equals(activity.device) && !dev.isConnected) {
            // The finish is posted to uiHandler, not run in place.
            activity.uiHandler.post(new LivePlayerFinishRunnable(activity));
        }
    }
}
