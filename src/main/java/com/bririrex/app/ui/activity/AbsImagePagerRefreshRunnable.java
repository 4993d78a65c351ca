/*
 * Runnable that, when run, calls refresh(true, true) on the image pager activity it was built
 * with.
 */
package com.bririrex.app.ui.activity;

/**
 * Image Pager - Refresh Runnable
 */
class AbsImagePagerRefreshRunnable implements Runnable {

    final AbsImagePagerActivity activity;

    AbsImagePagerRefreshRunnable(AbsImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refresh(true, true);
    }
}
