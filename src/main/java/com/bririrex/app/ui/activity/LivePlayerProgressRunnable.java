package com.bririrex.app.ui.activity;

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
        // Always switches the indicator to loading, with the text of string resource 2131100151.
        this.activity.loadingIndicator.setLoading(true, this.activity
                .getString(2131100151));
    }
}
