/*
 * Confirms a deletion: closes the confirm dialog, then passes a PaiUDetailDeleteTask to
 * FileSizeFormatter.runInBackground to delete the current resource. The task reaches the detail
 * activity through this listener's activity field.
 */
package com.bririrex.app.ui.activity;

import android.view.View;

import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.ui.widget.dialog.ConfirmDialog;

/**
 * PaiU Detail - Delete Click Listener
 */
class PaiUDetailDeleteClickListener implements View.OnClickListener {

    final PaiUDetailActivity activity;
    final ConfirmDialog dialog;

    PaiUDetailDeleteClickListener(PaiUDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        FileSizeFormatter.runInBackground(new PaiUDetailDeleteTask(this));
    }
}
