/*
 * Fetches one page of ten comments for the current resource in the background and merges them into
 * the activity's comments list on the UI thread. A reset load always asks for page 1; otherwise
 * the activity's page counter is used and then advanced when a load leaves a multiple of ten
 * comments.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResComment;

import java.util.Collections;
import java.util.List;

/**
 * PaiU Detail - Comments Task
 */
class PaiUDetailCommentsTask extends AsyncTask<Object, Integer, List> {

    final PaiUDetailActivity activity;
    final boolean reset;

    PaiUDetailCommentsTask(PaiUDetailActivity activity, boolean reset) {
        this.activity = activity;
        this.reset = reset;
    }

    protected List loadComments(Object... args) {
        int page;
        if (this.reset) {
            page = 1;
        } else {
            page = this.activity.page;
        }
        return SdkCore.getInstance().accountService.paiyouqService.listComments(
                this.activity.resfrag.id, page, 10);
    }

    protected void onCommentsLoaded(List comments) {

        if ((comments != null) && (comments.size() > 0)) {
        	
            this.activity.commentAdapter.notifyDataSetInvalidated();
            for (Object obj : comments) {
                // Comments already in the list, as judged by equals, are skipped, so reloading
                // page 1 adds only the new ones.
                if (!this.activity.comments.contains(obj)) {
                    this.activity.comments.add((ResComment) obj);
                }
            }
            // Sorted by ResComment's natural ordering after each merge.
            Collections.sort(this.activity.comments);
            this.activity.commentAdapter.notifyDataSetChanged();
            // For example, on page 2 with the list grown to 20, page becomes 3; the counter stops
            // at 10.
            if ((!this.reset) && (this.activity.comments.size() % 10 == 0)) {
                this.activity.page += 1;
                if (this.activity.page >= 10)
                    this.activity.page = 10;
            }
        } else if (comments == null) {
            Toast.makeText(this.activity, R.string.svr_network_err, Toast.LENGTH_LONG).show();
        }
        // Runs in every case, so the pull-to-refresh spinner always stops.
        this.activity.refreshListView.onRefreshComplete();
    }

    @Override
    protected List doInBackground(Object... args) {
        return loadComments(args);
    }

    @Override
    protected void onPostExecute(List comments) {
        onCommentsLoaded(comments);
    }
}
