package com.bririrex.app.ui.face;

import android.content.Intent;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.ui.activity.LivePlayerActivity;
import com.bririrex.app.ui.share.ShareDialogs;

/**
 * A tapped camera: joins its Wi-Fi when it is not connected (the hub then logs on to it),
 * otherwise opens its live view.
 */
class CameraOptionsCallback implements ShareDialogs.Callback {
    final CamerasFragment fragment;
    final Device device;

    CameraOptionsCallback(CamerasFragment fragment, Device device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onReady(Device device) {
        if (!device.isConnected) {
            FileSizeFormatter.execute(new CameraJoinTask(fragment, device));
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), LivePlayerActivity.class);
        intent.putExtra("extra_uuid", device.devUuid);
        intent.putExtra("extra_bssid", device.bssid);
        fragment.startActivity(intent);
    }
}
