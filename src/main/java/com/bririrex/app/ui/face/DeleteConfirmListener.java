package com.bririrex.app.ui.face;

import android.view.View;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.ui.widget.dialog.ConfirmDialog;

/**
 * The OK of the remove-camera dialog: the hub drops the camera, then the list is reloaded.
 */
class DeleteConfirmListener implements View.OnClickListener {
    final CamerasFragment fragment;
    final ConfirmDialog dialog;
    final Device device;

    DeleteConfirmListener(CamerasFragment fragment, ConfirmDialog dialog, Device device) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.device = device;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        fragment.cameraManager.deleteDevice(device);
        fragment.reloadCameras();
    }
}
