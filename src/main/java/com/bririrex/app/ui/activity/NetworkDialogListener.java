package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.bririrex.app.ui.widget.dialog.ConfirmDialog;

/**
 * OK on the viewer's network-switch dialog: opens the phone's Wi-Fi settings so the user can
 * switch networks.
 */
class NetworkDialogListener implements View.OnClickListener {
    final ImagePagerActivity activity;
    final ConfirmDialog dialog;

    NetworkDialogListener(ImagePagerActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
