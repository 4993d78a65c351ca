/*
 * Sends the chosen G-sensor mode to the camera as setting index 2, skipping a selection equal to
 * the cached value so that restoring the spinner does not resend it.
 */
package com.bririrex.app.ui.face;

import android.view.View;
import android.widget.AdapterView;

import com.bririrex.app.sdk.bz.device.model.DeviceMaps;

class GsensorModeSelectListener implements AdapterView.OnItemSelectedListener {
    final DeviceSettingFragment owner;

    GsensorModeSelectListener(DeviceSettingFragment owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (owner.settings.gSensor != position) {
            DeviceMaps maps = new DeviceMaps();
            maps.devicesById.put("gsensor_mode", position);
            owner.sendSetting(2, maps);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
