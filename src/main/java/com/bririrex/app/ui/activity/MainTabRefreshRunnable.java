package com.bririrex.app.ui.activity;

import com.bririrex.app.sdk.SdkCore;

/**
 * Main Activity - Tab Refresh Runnable
 */
class MainTabRefreshRunnable implements Runnable {

    final MainActivity activity;

    MainTabRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // hasUnread follows whether any file is pending. The tab icons in MainPagerAdapter read
        // it, so update() runs in both branches.
        if (SdkCore.getInstance().cacheManager.syncHandler.getPendingTasks().size() > 0) {
            this.activity.hasUnread = true;
            this.activity.tabUpdater.update();
        } else {
            this.activity.hasUnread = false;
            this.activity.tabUpdater.update();
        }
    }
}
