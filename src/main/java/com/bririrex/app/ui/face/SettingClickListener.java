/*
 * Routes clicks from the wait button and the ldc switch: the wait button fetches the wait time,
 * and the switch sends its state as on or off with setting index 0.
 */
package com.bririrex.app.ui.face;

import android.view.View;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.device.model.DeviceMaps;

class SettingClickListener implements View.OnClickListener {
    final DeviceSettingFragment owner;

    SettingClickListener(DeviceSettingFragment owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        DeviceMaps maps = null;
        switch (v.getId()) {
        case R.id.wait_dialog:
            owner.fetchWaitTime();
            break;
        case R.id.ldc:
            maps = new DeviceMaps();
            // ldc_switch goes into devicesByUuid as a string, unlike the numeric settings, which
            // go into devicesById.
            maps.devicesByUuid.put("ldc_switch", owner.ldcSwitch.isChecked() ? "on" : "off");
            owner.sendSetting(0, maps);
            break;
        default:
            break;
        }
    }
}
