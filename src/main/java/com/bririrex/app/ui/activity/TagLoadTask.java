package com.bririrex.app.ui.activity;

import android.os.AsyncTask;

import com.bririrex.app.sdk.location.model.LocationInfo;

/**
 * Upload Res - Tag Load Task: the place of the current location as the post's tag.
 */
class TagLoadTask extends AsyncTask<Object, Integer, LocationInfo> {

    final UploadResActivity activity;

    TagLoadTask(UploadResActivity activity) {
        this.activity = activity;
    }

    @Override
    protected LocationInfo doInBackground(Object... args) {
        return activity.paiyouqManager.getNearbyByLocation();
    }

    @Override
    protected void onPostExecute(LocationInfo info) {
        if (info != null) {
            activity.tagText.setText(info.address);
        }
    }
}
