/*
 * Drawer toggle for the main activity that runs the support library's own open and close handling
 * first, then asks the main activity to updateDrawerState.
 */
package com.bririrex.app.ui.activity;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Main Activity - Drawer Toggle
 */
class MainDrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;

    /**
     * Takes two activities: the first receives the drawer callbacks, and the second is passed to
     * ActionBarDrawerToggle along with the layout and resource ids.
     */
    MainDrawerToggle(MainActivity activity, Activity activity0, DrawerLayout drawerLayout,
            int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity0, drawerLayout, drawerImageRes, openDrawerContentDescRes,
                closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        this.activity.updateDrawerState();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        this.activity.updateDrawerState();
    }
}
