package com.bririrex.app.ui.face;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.ui.share.ShareDialogs;

/**
 * Once the camera is connected: its settings menu (name, Wi-Fi name, Wi-Fi password, hardware,
 * remove); each entry opens its page over the main screen.
 */
class CameraSettingsCallback implements ShareDialogs.Callback, DialogInterface.OnClickListener {
    final CamerasFragment fragment;
    final Device device;

    CameraSettingsCallback(CamerasFragment fragment, Device device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onReady(Device device) {
        new AlertDialog.Builder(fragment.mainActivity).setTitle(device.getDisplayName())
                .setItems(R.array.camera_setting_items, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            fragment.mainActivity.showFragment(new DeviceNameFragment(device));
            break;
        case 1:
            fragment.mainActivity.showFragment(new DeviceAccountFragment(device, "setting_username"));
            break;
        case 2:
            fragment.mainActivity.showFragment(new DeviceAccountFragment(device, "setting_password"));
            break;
        case 3:
            fragment.mainActivity.showFragment(new DeviceSettingFragment(device));
            break;
        default:
            fragment.confirmDeleteCamera(device);
            break;
        }
    }
}
