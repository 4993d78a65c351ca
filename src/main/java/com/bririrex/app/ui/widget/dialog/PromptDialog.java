/*
 * Title, message and button are set first and read by show. show builds the dialog with that
 * button plus cancel, then puts buttonListener on the positive button.
 */
package com.bririrex.app.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * A titled message with one action button; the dialog's own close button dismisses it.
 */
public class PromptDialog {
    final Context context;
    String title;
    String message;
    String buttonText;
    View.OnClickListener buttonListener;
    AlertDialog dialog;

    public PromptDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setButton(String text, View.OnClickListener listener) {
        this.buttonText = text;
        this.buttonListener = listener;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, null).setNegativeButton(android.R.string.cancel, null).show();
        // Setting the listener after show replaces the builder's close-on-click, so the action
        // button leaves the dialog open unless its listener calls dismiss.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(buttonListener);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
