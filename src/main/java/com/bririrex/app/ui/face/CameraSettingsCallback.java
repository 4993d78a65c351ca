package com.bririrex.app.ui.face;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.ui.activity.CameraSettingActivity;
import com.bririrex.app.ui.share.ShareDialogs;

import java.util.Arrays;

/**
 * Once the camera is connected: its settings menu (name, Wi-Fi name, Wi-Fi password, remove,
 * hardware); each page opens on its own screen. The second camera type (devApiType 1) has no
 * hardware settings page: the page's commands are the first type's.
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
        String[] items = fragment.getResources().getStringArray(R.array.camera_setting_items);
        new AlertDialog.Builder(fragment.mainActivity).setTitle(device.getDisplayName())
                .setItems(Arrays.copyOf(items, device.devApiType == 1 ? 4 : 5), this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 3) {
            fragment.confirmDeleteCamera(device);
            return;
        }
        Intent intent = new Intent(fragment.mainActivity, CameraSettingActivity.class);
        intent.putExtra("extra_bssid", device.bssid);
        intent.putExtra("extra_page", which);
        fragment.startActivity(intent);
    }
}
