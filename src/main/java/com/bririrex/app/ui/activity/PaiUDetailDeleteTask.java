/*
 * Deletes the detail screen's current resource through the fragment repository on a background
 * thread, reaching the activity through the click listener that created it, then on the UI thread
 * finishes the activity when the result is zero.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.ui.share.Toaster;

/**
 * PaiU Detail - Delete Task
 */
class PaiUDetailDeleteTask extends AsyncTask<Object, Integer, Integer> {

    final PaiUDetailDeleteClickListener listener;

    PaiUDetailDeleteTask(PaiUDetailDeleteClickListener listener) {
        this.listener = listener;
    }

    protected Integer deleteResource(Object... args) {
        return SdkCore.getInstance().accountService.paiyouqService.fragRepo
                .delete(this.listener.activity.resfrag.id);
    }

    protected void onDeleted(Integer result) {
        // Zero means success; any other result leaves the screen open. The result must not be
        // null, since comparing it unboxes it.
        if (result == 0) {
            this.listener.activity.finish();
            Toaster.makeTextFromResource(this.listener.activity.getBaseContext(),
                    R.string.comm_file_del_done, Toast.LENGTH_SHORT);
        } else {
            Toaster.makeTextFromResource(this.listener.activity.getBaseContext(),
                    R.string.comm_file_del_failed, Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected Integer doInBackground(Object... args) {
        return deleteResource(args);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onDeleted(result);
    }
}
