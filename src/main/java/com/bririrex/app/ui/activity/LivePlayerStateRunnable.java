/*
 * Sets the live player's stream-active state from a stored value; null counts as false, and any
 * other value must be a Boolean.
 */
package com.bririrex.app.ui.activity;

/**
 * LivePlayer - State Runnable
 */
class LivePlayerStateRunnable implements Runnable {

    final LivePlayerActivity activity;
    private Object value;

    LivePlayerStateRunnable(LivePlayerActivity activity, Object value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        this.activity.setStreamActive(this.value != null && (Boolean) this.value);
    }
}
