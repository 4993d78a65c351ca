package com.bririrex.app.ui.activity;

import android.location.Location;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.location.model.LocationInfo;
import com.bririrex.app.sdk.utils.CoordinateUtils;

/**
 * Upload Res - Commit Task: publishes the post with the files that were uploaded (and, with the
 * GPS tag on, the place of the last fix), then closes the screen.
 */
class ResfragCommitTask extends AsyncTask<Object, Integer, Integer> {

    final UploadResActivity activity;

    ResfragCommitTask(UploadResActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Object... args) {
        activity.resfrag.objects.removeAll(activity.failedItems);
        // With the GPS tag on, the post carries the region of the last fix.
        Location fix = activity.lastLocation;
        if ((boolean) activity.toggleButton.getTag() && fix != null) {
            double[] pt = CoordinateUtils.convert(fix.getLatitude(), fix.getLongitude());
            LocationInfo info = activity.paiyouqManager.queryNearby(String.valueOf(pt[0]), String.valueOf(pt[1]));
            if (info != null) activity.resfrag.location = info.getRegion();
        }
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
