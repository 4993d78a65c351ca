/*
 * Loads a resource's detail by id while the loading view is shown. On the UI thread it then stores
 * the result on the activity, redraws the view and starts a comment load, or, when nothing came
 * back, shows a network error and closes the screen.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;

/**
 * PaiU Detail - Load Task
 */
class PaiUDetailLoadTask extends AsyncTask<Object, Integer, Resfrag> {

    final PaiUDetailActivity activity;
    final long resId;

    PaiUDetailLoadTask(PaiUDetailActivity activity, long resId) {
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    protected void onPreExecute() {
        // onPreExecute runs on the UI thread before doInBackground, so the loading view stays
        // visible for the whole fetch.
        this.activity.loadingView.setVisibility(View.VISIBLE);
    }

    protected Resfrag loadDetail(Object... args) {

        // Returned to the UI thread, which stores it on the activity only when it is not null.
        return SdkCore.getInstance().accountService.paiyouqService
                .getFrag(this.resId);
    }

    protected void onDetailLoaded(Resfrag resfrag) {
        // Hidden before either branch, so a failed load does not leave it showing.
        this.activity.loadingView.setVisibility(View.GONE);
        if (resfrag != null) {
            // Assigned before updateView and loadComments run, so both see the new resource.
            this.activity.resfrag = resfrag;
            this.activity.updateView(resfrag);
            this.activity.loadComments(false);
        } else {
            Toast.makeText(this.activity, R.string.svr_network_err, Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }

    @Override
    protected Resfrag doInBackground(Object... args) {
        return loadDetail(args);
    }

    @Override
    protected void onPostExecute(Resfrag resfrag) {
        onDetailLoaded(resfrag);
    }
}
