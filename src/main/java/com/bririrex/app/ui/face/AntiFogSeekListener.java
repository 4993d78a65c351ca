/*
 * Keeps the anti-fog label in step with the seek bar while it is dragged, and sends the value to
 * the camera only when the drag ends.
 */
package com.bririrex.app.ui.face;

import android.widget.SeekBar;

import com.bririrex.app.sdk.bz.device.model.DeviceMaps;

class AntiFogSeekListener implements SeekBar.OnSeekBarChangeListener {
    final DeviceSettingFragment owner;

    AntiFogSeekListener(DeviceSettingFragment owner) {
        this.owner = owner;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.brightnessText.setText(String.format(owner.brightnessFormat, progress));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * One setting is sent per release: index 1 with the anti_fog key and the current 0-255
     * progress.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        DeviceMaps maps = new DeviceMaps();
        maps.devicesById.put("anti_fog", seekBar.getProgress());
        owner.sendSetting(1, maps);
    }
}
