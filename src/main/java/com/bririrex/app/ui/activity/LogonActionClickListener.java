/*
 * Click listener that forwards every click, from whichever view it is set on, to the logon
 * activity's logon() method.
 */
package com.bririrex.app.ui.activity;

import android.view.View;

/**
 * Logon - Logon Click Listener
 */
class LogonActionClickListener implements View.OnClickListener {

    final LogonActivity activity;

    LogonActionClickListener(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.logon();
    }
}
