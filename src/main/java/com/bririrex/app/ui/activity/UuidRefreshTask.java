package com.bririrex.app.ui.activity;

import android.os.AsyncTask;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.uuid.model.UuidInfo;
import com.bririrex.app.sdk.bz.uuid.model.UuidStats;
import com.bririrex.app.sdk.uuid.manager.UuidManager;

/**
 * Uuid Fetch - Refresh Task: shows the next free id and the counts of the local pool.
 */
class UuidRefreshTask extends AsyncTask<Object, Integer, UuidStats> {

    final UuidFetchActivity activity;
    private UuidInfo next;

    UuidRefreshTask(UuidFetchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected UuidStats doInBackground(Object... args) {
        next = UuidManager.getInstance().dao.getFirstPending();
        return UuidManager.getInstance().getStats();
    }

    @Override
    protected void onPostExecute(UuidStats stats) {
        // An empty field means the pool has no free id left.
        activity.uuidInput.setText(next == null ? "" : next.uuid);
        activity.resultView.setText(activity.getString(R.string.uuid_stats_result, stats.pending, stats.failed,
                stats.total));
    }
}
