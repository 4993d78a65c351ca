/*
 * Click listener that forwards every click, from whichever view it is set on, to the logon
 * activity's register() method.
 */
package com.bririrex.app.ui.activity;

import android.view.View;

/**
 * Logon - Register Click Listener
 */
class LogonRegisterClickListener implements View.OnClickListener {

    final LogonActivity activity;

    LogonRegisterClickListener(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.register();
    }
}
