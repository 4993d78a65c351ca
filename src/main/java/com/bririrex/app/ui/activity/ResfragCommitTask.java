package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;

/**
 * Upload Res - Commit Task: publishes the post with the files that were uploaded, then closes
 * the screen.
 */
class ResfragCommitTask extends AsyncTask<Object, Integer, Integer> {

    final UploadResActivity activity;

    ResfragCommitTask(UploadResActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Object... args) {
        activity.resfrag.objects.removeAll(activity.completedItems);
        return activity.paiyouqManager.saveFrag(activity.resfrag);
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
        if (result == 0) {
            Toast.makeText(activity, R.string.upload_success, Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.upload_failed, Toast.LENGTH_LONG).show();
        }
    }
}
