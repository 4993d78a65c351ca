/*
 * Timer callback that posts a LivePlayerTimeoutRunnable to the activity's uiHandler, so the
 * timeout check runs on the handler's thread rather than the timer thread.
 */
package com.bririrex.app.ui.activity;

import java.util.TimerTask;

/**
 * Live Player - Timeout Task
 */
class LivePlayerTimeoutTask extends TimerTask {

    final LivePlayerActivity activity;

    LivePlayerTimeoutTask(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.post(new LivePlayerTimeoutRunnable(this));
    }
}
