/*
 * Fetches five hardware settings from the camera in the background and writes them into the
 * fragment's settings object. On success it sets the status text and redraws the controls. When
 * the device is not connected, nothing is requested and the result stays -1, so the views keep the
 * cached values.
 */
package com.bririrex.app.ui.face;

import android.os.AsyncTask;

import com.bririrex.app.R;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.json.JsonRequest;
import com.bririrex.app.sdk.utils.JsonUtils;

import org.json.JSONObject;

class LoadDeviceSettingsTask extends AsyncTask<Object, Object, Integer> {
    final DeviceSettingFragment owner;

    LoadDeviceSettingsTask(DeviceSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        int code = -1;

        if (owner.deviceInfo.isConnected) {
            String[] settingKeys = {
                    "ldc_switch", "anti_fog", "gsensor_mode",
                    "button_match", "record_split_time"
            };

            Request req = owner.cameraApi.fetchSettings(owner.deviceInfo,settingKeys);
            code = req.code;
            JSONObject joSettings = ((JsonRequest) req).json;

            // The values are written from the body even when code is non-zero, but onPostExecute
            // refreshes the views only for 0.
            joSettings = JsonUtils.extractBody(joSettings);
            owner.settings.ridFog        = joSettings.optInt("anti_fog");
            // ldc_switch and button_match map na, on and off to 0, 1 and 2; a missing anti_fog
            // reads as 0, and the two spinner keys default to -1, which hides their rows.
            owner.settings.ldcState      = JsonUtils.parseEnum(joSettings, "ldc_switch", new String[]{"na", "on", "off"}, new int[]{0, 1, 2});
            owner.settings.btnMatch      = JsonUtils.parseEnum(joSettings, "button_match", new String[]{"na", "on", "off"}, new int[]{0, 1, 2});
            owner.settings.gSensor       = joSettings.optInt("gsensor_mode", -1);
            owner.settings.recordSplit   = joSettings.optInt("record_split_time", -1);
        }

        return code;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if(owner.isVisible()){
            if (owner.settings != null) {
                if (result == 0) {
                    // btnVersion 1 or 2 picks a status message; any other version keeps the
                    // current text.
                    if(owner.deviceInfo.btnVersion == 1)
                        owner.statusText.setText(owner.getString(R.string.dialog_one));
                    else if(owner.deviceInfo.btnVersion == 2) {
                        owner.statusText.setText(owner.getString(R.string.dialog_two));
                    }
                    owner.refreshViews();
                }
            }
        }
    }
}
