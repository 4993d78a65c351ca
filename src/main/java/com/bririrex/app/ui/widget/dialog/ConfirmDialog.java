/*
 * Builds an AlertDialog from the message, button style and flags, so those setters and public
 * fields must be set before show. The positive button is then rewired to onClick, which forwards
 * the click to the confirm listener.
 */
package com.bririrex.app.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.bririrex.app.sdk.utils.Logger;

/**
 * A message with OK (and cancel for TWO_BUTTON_VIEW). The confirm listener gets the OK click and
 * closes the dialog itself unless autoDismiss is set.
 */
public class ConfirmDialog implements View.OnClickListener {
    final Context context;
    final String tag;
    DialogButtonStyle buttonStyle = DialogButtonStyle.ONE_BUTTON_VIEW;
    String message;
    View.OnClickListener confirmListener;
    AlertDialog dialog;
    public boolean cancelable = false;
    public boolean autoDismiss = false;
    /** Marks a destructive confirmation (delete); the OK button then reads "delete". */
    public boolean confirmStyle = false;

    public ConfirmDialog(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public void setButtonStyle(DialogButtonStyle style) {
        this.buttonStyle = style;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void show() {
        Logger.debug("ConfirmDialog", "show " + tag);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        // Null listeners are given here, so cancel keeps the AlertDialog's default of closing the
        // dialog.
        builder.setPositiveButton(confirmStyle ? com.bririrex.app.R.string.dialog_delete : android.R.string.ok, null);
        if (buttonStyle == DialogButtonStyle.TWO_BUTTON_VIEW) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        dialog = builder.show();
        // The positive button exists only after show(). Replacing its listener removes the default
        // close-on-click, so closing depends on autoDismiss or the listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
    }

    /** The OK button. */
    @Override
    public void onClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
        // With autoDismiss set, the dialog closes after the listener has run, even when no
        // listener was given.
        if (autoDismiss) {
            dismiss();
        }
    }

    public void dismiss() {
        // Calling this before show or after the dialog has closed does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
