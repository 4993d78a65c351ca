package com.bririrex.app.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bririrex.app.sdk.utils.NamedTimer;

/**
 * Keeps the session with the connected camera alive with a handshake every 10 s, while enabled.
 */
public class ShakeHandsService extends Service {
    static volatile boolean shakeEnabled = true;
    NamedTimer timer;

    /** Pauses (false) or resumes (true) the handshakes, for example while the camera's Wi-Fi changes. */
    public static void setShakeEnabled(boolean enabled) {
        shakeEnabled = enabled;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (timer == null) {
            timer = new NamedTimer("shake_hands_timer");
            timer.schedule(new ShakeHandsTask(), 10000L, 10000L);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
