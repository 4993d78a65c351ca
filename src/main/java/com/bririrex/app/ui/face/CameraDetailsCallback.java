package com.bririrex.app.ui.face;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.ui.share.ShareDialogs;

/**
 * Once the camera is connected its files sync into the album: shows the album page's videos.
 */
class CameraDetailsCallback implements ShareDialogs.Callback {
    final CamerasFragment fragment;
    final Device device;

    CameraDetailsCallback(CamerasFragment fragment, Device device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onReady(Device device) {
        fragment.mainActivity.showAlbum(1);
    }
}
