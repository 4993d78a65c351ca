/*
 * Passes the network check's result straight to InternetNeedActivity.onNetworkReady and adds no
 * logic of its own.
 */
package com.bririrex.app.ui.activity;

import com.bririrex.app.ui.share.NetworkChecker;

/**
 * Internet Need - Network Callback
 */
class NetworkCallback implements NetworkChecker.Callback {

    final InternetNeedActivity activity;

    NetworkCallback(InternetNeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkReady(boolean connected) {
        activity.onNetworkReady(connected);
    }
}
