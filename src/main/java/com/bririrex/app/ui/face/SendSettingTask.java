/*
 * Calls cameraApi.saveParams on a worker thread with the fragment's deviceInfo and the given maps.
 * On the UI thread, the request's code decides between copying the sent value into the fragment's
 * settings object and redrawing the views from that object. index selects the single field that is
 * copied.
 */
package com.bririrex.app.ui.face;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.device.model.DeviceMaps;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.ui.share.Toaster;

/**
 * Sends one hardware setting to the camera. On success the setting is kept in owner.settings; on
 * failure the views go back to the kept values.
 */
class SendSettingTask extends AsyncTask<Object, Object, Integer> {
    final DeviceSettingFragment owner;
    final DeviceMaps maps;
    final int index;

    SendSettingTask(DeviceSettingFragment owner, DeviceMaps maps, int index) {
        this.owner = owner;
        this.maps = maps;
        this.index = index;
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        Request req = owner.cameraApi.saveParams(owner.deviceInfo, maps);
        return req.code;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (result == 0) {
            switch (index) {
            case 0:
                // This switch is held as text: "on" is stored as 1, and anything else, including a
                // missing key, is stored as 2.
                owner.settings.ldcState = "on".equals(maps.devicesByUuid.get("ldc_switch")) ? 1 : 2;
                break;
            case 1:
                owner.settings.ridFog = (Integer) maps.devicesById.get("anti_fog");
                break;
            case 2:
                owner.settings.gSensor = (Integer) maps.devicesById.get("gsensor_mode");
                break;
            // Every index other than 0 to 2 updates recordSplit.
            default:
                owner.settings.recordSplit = (Integer) maps.devicesById.get("record_split_time");
                break;
            }
        } else if (owner.isVisible()) {
            owner.refreshViews();
            Toaster.makeTextFromResource(owner.getActivity(), R.string.setting_apply_not_supported, Toast.LENGTH_SHORT).dismiss();
        }
    }
}
