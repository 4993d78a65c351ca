/*
 * Runs on the UI thread after the live player's timeout fires: if the loading view is still
 * visible, it shows the network-busy message and finishes the activity.
 */
package com.bririrex.app.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.ui.share.Toaster;

/**
 * Live Player - Timeout Runnable
 */
class LivePlayerTimeoutRunnable implements Runnable {

    final LivePlayerTimeoutTask timerTask;

    LivePlayerTimeoutRunnable(LivePlayerTimeoutTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // When the loading view is invisible or gone, the timeout does nothing.
        if (this.timerTask.activity.loadingView.getVisibility() == View.VISIBLE) {
            Toaster.makeTextFromResource(this.timerTask.activity.getBaseContext(),
                    R.string.device_update_network_busy, Toast.LENGTH_SHORT).dismiss();
            this.timerTask.activity.finish();
        }
    }
}
