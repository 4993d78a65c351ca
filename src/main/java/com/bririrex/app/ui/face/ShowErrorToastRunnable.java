/*
 * Shows the upgrade_fail text as a long toast using the application context rather than the
 * fragment's activity. CamerasFragment posts it on message 264451.
 */
package com.bririrex.app.ui.face;

import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.VApplication;

class ShowErrorToastRunnable implements Runnable {
    final CamerasFragment fragment;

    ShowErrorToastRunnable(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Toast.makeText(VApplication.getAppContext(), R.string.upgrade_fail, Toast.LENGTH_LONG).show();
    }
}
