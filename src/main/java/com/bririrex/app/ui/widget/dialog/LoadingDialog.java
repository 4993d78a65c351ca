/*
 * Each dialog is created, optionally given a timeout, then shown. Showing registers it in a shared
 * list, and the static dismiss closes the list's last entry. A positive timeout posts the dialog
 * itself as a delayed Runnable.
 */
package com.bririrex.app.ui.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A progress dialog with a message. The last one shown is the current one, which the static
 * dismiss() closes; a timeout closes a dialog by itself.
 */
public class LoadingDialog implements Runnable {
    /**
     * Kept in show order; showing one dialog twice adds it twice, and each close removes one
     * entry.
     */
    static final List<LoadingDialog> showing = new ArrayList<LoadingDialog>();
    static final Handler handler = new Handler(Looper.getMainLooper());
    final ProgressDialog dialog;
    int timeoutSec = 0;

    LoadingDialog(Context context, String msg) {
        dialog = new ProgressDialog(context, android.R.style.Theme_Holo_Light_Dialog);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
    }

    public static LoadingDialog create(Context context, String msg) {
        return new LoadingDialog(context, msg);
    }

    public void setTimeout(int seconds) {
        timeoutSec = seconds;
    }

    public void setMessageText(String msg) {
        dialog.setMessage(msg);
    }

    public void show(int timeoutSec) {
        setTimeout(timeoutSec);
        show();
    }

    public void show() {
        dialog.show();
        showing.add(this);
        if (timeoutSec > 0) {
            // A timeout of 15 posts the close 15000 ms later; 0 or less sets no timeout.
            handler.postDelayed(this, timeoutSec * 1000L);
        }
    }

    /** The timeout. */
    @Override
    public void run() {
        close();
    }

    void close() {
        // Removing the pending callback keeps a manual close from being followed by a late timeout
        // on the same dialog.
        handler.removeCallbacks(this);
        showing.remove(this);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Closes the current (last shown) dialog. */
    public static void dismiss() {
        if (!showing.isEmpty()) {
            showing.get(showing.size() - 1).close();
        }
    }

    public static void dismissAll() {
        // The loop ends because each dismiss removes one entry.
        while (!showing.isEmpty()) {
            dismiss();
        }
    }
}
