/*
 * Reports whether the phone has a connected active network, using the application context so
 * callers need no Context of their own.
 */
package com.bririrex.app.ui.share;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bririrex.app.VApplication;

/**
 * The phone's current network state.
 */
public class NetworkState {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) VApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which gives false.
        return info != null && info.isConnected();
    }
}
