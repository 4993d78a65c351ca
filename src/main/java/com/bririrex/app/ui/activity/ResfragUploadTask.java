package com.bririrex.app.ui.activity;

import android.os.AsyncTask;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;

/**
 * Upload Res - Upload Task: shows the progress, fetches the upload token off the UI thread, then
 * starts with the first file; ResUploadListener goes on from there.
 */
class ResfragUploadTask extends AsyncTask<Object, Integer, String> {

    final UploadResActivity activity;
    final Resfrag resfrag;

    ResfragUploadTask(UploadResActivity activity, Resfrag resfrag) {
        this.activity = activity;
        this.resfrag = resfrag;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
        activity.currentIndex = 0;
        activity.failedItems.clear();
    }

    @Override
    protected String doInBackground(Object... args) {
        return SdkCore.getInstance().accountService.getUpToken();
    }

    @Override
    protected void onPostExecute(String upToken) {
        activity.uploadNext(null);
    }
}
