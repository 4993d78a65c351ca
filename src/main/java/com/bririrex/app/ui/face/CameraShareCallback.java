package com.bririrex.app.ui.face;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.ui.share.ShareDialogs;

/**
 * Once the camera is connected: shows the album page's photos, where files are picked to share.
 */
class CameraShareCallback implements ShareDialogs.Callback {
    final CamerasFragment fragment;
    final Device device;

    CameraShareCallback(CamerasFragment fragment, Device device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onReady(Device device) {
        fragment.mainActivity.showAlbum(0);
    }
}
