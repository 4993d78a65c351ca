/*
 * Sends the chosen split-recording time to the camera as setting index 3, skipping a selection
 * equal to the cached recordSplit so that restoring the spinner sends nothing.
 */
package com.bririrex.app.ui.face;

import android.view.View;
import android.widget.AdapterView;

import com.bririrex.app.sdk.bz.device.model.DeviceMaps;

class RecordSplitSelectListener implements AdapterView.OnItemSelectedListener {
    final DeviceSettingFragment owner;

    RecordSplitSelectListener(DeviceSettingFragment owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (owner.settings.recordSplit != position) {
            DeviceMaps maps = new DeviceMaps();
            maps.devicesById.put("record_split_time", position);
            owner.sendSetting(3,maps);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
