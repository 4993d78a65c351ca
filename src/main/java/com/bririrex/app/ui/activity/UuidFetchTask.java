package com.bririrex.app.ui.activity;

import android.os.AsyncTask;

import com.bririrex.app.sdk.uuid.manager.UuidManager;

/**
 * Uuid Fetch - Fetch Task: takes a batch of free ids from the cloud pool into the local pool, then
 * shows the pool again.
 */
class UuidFetchTask extends AsyncTask<Object, Integer, Boolean> {

    final UuidFetchActivity activity;

    UuidFetchTask(UuidFetchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Object... args) {
        return UuidManager.getInstance().syncUuids(UuidManager.FETCH_NUM);
    }

    @Override
    protected void onPostExecute(Boolean fetched) {
        activity.refreshUuid();
    }
}
