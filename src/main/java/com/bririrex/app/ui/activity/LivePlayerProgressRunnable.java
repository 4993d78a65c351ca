package com.bririrex.app.ui.activity;

import com.bririrex.app.R;

/**
 * LivePlayer - Progress Runnable
 */
class LivePlayerProgressRunnable implements Runnable {

    final LivePlayerActivity activity;

    LivePlayerProgressRunnable(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Always switches the indicator to loading, with the text of string resource R.string.dev_battery_exhausted.
        this.activity.loadingIndicator.setLoading(true, this.activity
                .getString(R.string.dev_battery_exhausted));
    }
}
