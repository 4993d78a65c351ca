package com.bririrex.app.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A message dialog that counts down once a second on the UI thread. onTick gets seconds-1 down to
 * 0; the dialog closes after the tick for 0.
 */
public class CountdownDialog implements Runnable {
    final Handler handler = new Handler(Looper.getMainLooper());
    final AlertDialog dialog;
    int counter;

    public CountdownDialog(Context context, String msg) {
        dialog = new AlertDialog.Builder(context).setMessage(msg).setCancelable(false).create();
    }

    public void start(int seconds) {
        counter = seconds;
        dialog.show();
        handler.postDelayed(this, 1000L);
    }

    /** Called for each second left, on the UI thread. */
    public void onTick(int counter) {
    }

    @Override
    public void run() {
        if (!dialog.isShowing()) {
            return;
        }
        counter--;
        onTick(counter);
        if (counter > 0) {
            handler.postDelayed(this, 1000L);
        } else {
            dismiss();
        }
    }

    public void setMessage(String msg) {
        dialog.setMessage(msg);
    }

    public void dismiss() {
        handler.removeCallbacks(this);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
