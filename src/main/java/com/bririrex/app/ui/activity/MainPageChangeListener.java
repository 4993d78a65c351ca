/*
 * Records the main view pager's selected page on the activity and refreshes the drawer state;
 * scroll callbacks do nothing.
 */
package com.bririrex.app.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.bririrex.app.ui.face.FaceFragment;

/**
 * Main Activity - Page ChangeListener 
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int page) {
        this.activity.currentPage = page;
        this.activity.updateDrawerState();
        // Whatever page is selected, the adapter is asked for position 2, and loadData(true) is
        // called when that fragment is a FaceFragment; the early return ends the method either
        // way.
        Fragment currentFragment = this.activity.pagerAdapter.getItem(2);
        if ((currentFragment instanceof FaceFragment)) {
            FaceFragment faceFragment = (FaceFragment) currentFragment;
            if (faceFragment.loadData(true)) {
                return;
            }
        }
    }
}
