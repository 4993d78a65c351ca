/*
 * ConnectionManager.onStart registers this for network-state and Wi-Fi-state broadcasts. Each one
 * makes the owner re-read the whole Wi-Fi state; the intent itself is ignored.
 */
package com.bririrex.app.sdk.bz.phone.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each Wi-Fi change to the connection manager.
 */
class NetworkReceiver extends BroadcastReceiver {
    final ConnectionManager owner;

    NetworkReceiver(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.refreshNetState();
    }
}
