package com.bririrex.app.ui.activity;

/**
 * The photo viewer's auto-hide: true means the bars are hidden, with no further hide scheduled.
 */
class HideRunnable implements Runnable {
    final ImagePagerActivity activity;

    HideRunnable(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setControlsHidden(true, false);
    }
}
