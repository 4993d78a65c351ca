package com.bririrex.app.ui.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.bririrex.app.R;

/**
 * Checks the network for a screen and waits for it to come up.
 */
public class NetworkChecker extends BroadcastReceiver {
    /** Told once the network is connected. */
    public interface Callback {
        void onNetworkReady(boolean connected);
    }

    final Context context;
    Callback callback;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return NetworkState.isConnected();
    }

    /** Calls back once, when a connectivity change finds the network connected. */
    public void waitForConnect(Callback callback) {
        if (this.callback == null) {
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        this.callback = callback;
    }

    /** Stops a wait still running, when the screen that waits is destroyed. */
    public void cancel() {
        if (callback != null) {
            callback = null;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null && isConnected()) {
            Callback cb = callback;
            callback = null;
            context.unregisterReceiver(this);
            cb.onNetworkReady(true);
        }
    }

    /**
     * True when the network is not available (and the user is told), so the caller stops there.
     */
    public static boolean isNetworkUnavailable(Context context) {
        if (NetworkState.isConnected()) {
            return false;
        }
        Toast.makeText(context, R.string.network_is_unvaliable, Toast.LENGTH_SHORT).show();
        return true;
    }
}
