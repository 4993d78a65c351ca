/*
 * Countdown dialog for the wait time: each tick rewrites the fragment's current wait dialog with
 * the remaining count through waitDialogFormat, and does nothing once message 262146 has cleared
 * that dialog.
 */
package com.bririrex.app.ui.face;

import android.content.Context;

import com.bririrex.app.ui.widget.dialog.CountdownDialog;

class WaitTimeDialog extends CountdownDialog {
    final FetchWaitTimeTask owner;

    WaitTimeDialog(FetchWaitTimeTask owner, Context context, String msg) {
        super(context, msg);
        this.owner = owner;
    }

    @Override
    public void onTick(int counter) {
        if (owner.owner.waitDialog != null) {
            owner.owner.waitDialog.setMessage(String.format(owner.owner.waitDialogFormat, counter));
        }
    }
}
