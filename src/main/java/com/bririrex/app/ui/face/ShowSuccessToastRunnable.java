/*
 * Shows the upgrade_success text through Toaster with the application context. CamerasFragment
 * posts it after storing the Device from message 264193.
 */
package com.bririrex.app.ui.face;

import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.ui.share.Toaster;

class ShowSuccessToastRunnable implements Runnable {
    final CamerasFragment fragment;

    ShowSuccessToastRunnable(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Toaster.makeTextFromResource(VApplication.getAppContext(), R.string.upgrade_success, Toast.LENGTH_LONG).dismiss();
    }
}
