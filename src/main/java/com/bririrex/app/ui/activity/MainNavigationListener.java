/*
 * Forwards each action bar navigation choice to the main activity's first fragment, which must be
 * a HandlerViewFragment, by passing the position to setCurrentView.
 */
package com.bririrex.app.ui.activity;

import android.support.v7.app.ActionBar;

import com.bririrex.app.ui.face.HandlerViewFragment;

/**
 * Main Activity - Navigation Listener
 */
class MainNavigationListener implements ActionBar.OnNavigationListener {

    final MainActivity activity;

    MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(int position, long id) {
        ((HandlerViewFragment) this.activity.fragments[0]).setCurrentView(position);
        // Returning false tells the action bar the event was not handled here.
        return false;
    }
}
