/*
 * Closes the live player activity it holds by calling its finish() whenever the runnable is run.
 */
package com.bririrex.app.ui.activity;

// Runnable to finish Activity
class LivePlayerFinishRunnable implements Runnable {
    final LivePlayerActivity activity;

    LivePlayerFinishRunnable(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
