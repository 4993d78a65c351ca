/*
 * Registered by P2pManager for the screen-on, screen-off and unlock broadcasts. Each broadcast
 * becomes one ScreenLockInfo event on the phone bus.
 */
package com.bririrex.app.sdk.bz.p2p;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bririrex.app.sdk.device.ScreenLockInfo;

/**
 * Tells the phone bus (131074) each time the screen goes on or off or is unlocked.
 */
class ScreenReceiver extends BroadcastReceiver {
    final P2pManager owner;

    ScreenReceiver(P2pManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Every action other than SCREEN_OFF, including USER_PRESENT, counts as the screen being
        // on.
        boolean screenOn = !Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
        // The lock state is read anew each time a broadcast arrives.
        owner.dispatch(131074, new ScreenLockInfo(screenOn, keyguard.isKeyguardLocked()));
    }
}
