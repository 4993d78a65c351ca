/*
 * Passes a stored value to the live player's showMessage when run; the value is cast to String, so
 * anything but a String or null throws ClassCastException.
 */
package com.bririrex.app.ui.activity;

/**
 * LivePlayer - Message Runnable
 */
class LivePlayerMessageRunnable implements Runnable {

    final LivePlayerActivity activity;
    private Object value;

    LivePlayerMessageRunnable(LivePlayerActivity activity, Object value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        this.activity.showMessage((String) this.value);
    }
}
