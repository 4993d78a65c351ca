/*
 * Reads the phone's battery state from the system's sticky battery broadcast and returns it as a
 * BatteryInfo.
 */
package com.bririrex.app.sdk.bz.p2p;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.bririrex.app.sdk.device.BatteryInfo;

/**
 * The phone itself.
 */
public class PhoneDevice {
    private Context context;

    public PhoneDevice(Context context) {
        this.context = context;
    }

    /** The last battery state the system keeps (a sticky broadcast). */
    public BatteryInfo getBattery() {
        // Passing a null receiver returns the last sticky intent without registering anything.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A null intent means no battery broadcast has been kept yet.
        if (intent == null) {
            return new BatteryInfo();
        }
        // Extras that are missing default to level 0, scale 0 and status 1.
        return new BatteryInfo(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0),
                intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1));
    }
}
