/*
 * Click listener that forwards every click, from whichever view it is set on, to the logon
 * activity's submit() method.
 */
package com.bririrex.app.ui.activity;

import android.view.View;

/**
 * Logon - Submit Click Listener
 */
class LogonSubmitClickListener implements View.OnClickListener {

    final LogonActivity activity;

    LogonSubmitClickListener(LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submit();
    }
}
