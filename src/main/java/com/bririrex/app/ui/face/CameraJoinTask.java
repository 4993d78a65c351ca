package com.bririrex.app.ui.face;

import android.os.AsyncTask;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;

/**
 * Joins the camera's Wi-Fi (WPA-PSK); once the phone is on it, the device hub logs on to the
 * camera and the list shows it connected.
 */
class CameraJoinTask extends AsyncTask<Object, Object, Boolean> {
    final CamerasFragment fragment;
    final Device device;

    CameraJoinTask(CamerasFragment fragment, Device device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        return SdkCore.getInstance().connectManager.wifiHandler.connectNetwork(device.ssid, device.wifiPwd, 3);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (fragment.isAdded()) {
            fragment.reloadCameras();
        }
    }
}
