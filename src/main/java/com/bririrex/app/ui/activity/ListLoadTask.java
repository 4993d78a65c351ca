/*
 * Fetches one page of posts and merges it into activity.hotResfrags without duplicates, then
 * re-sorts the list and refreshes the adapter. A user rowId of 0 asks for all posts.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.ui.share.cache.CacheManager;

import java.util.Collections;
import java.util.List;

/**
 * PaiU List - List Load Task: the first page (swipe false) or the next one (a pull at the end),
 * of all posts or of the activity's user. A full page moves page on.
 */
class ListLoadTask extends AsyncTask<Object, Integer, List> {

    final PaiUListActivity activity;
    final boolean swipe;

    ListLoadTask(PaiUListActivity activity, boolean swipe) {
        this.activity = activity;
        this.swipe = swipe;
    }

    @Override
    protected List doInBackground(Object... args) {
        if (!swipe) {
            activity.page = 1;
        }
        return activity.resfragService.listFragsPage(activity.page, activity.pageSize,
                activity.user == null ? 0 : activity.user.rowId);
    }

    @Override
    protected void onPostExecute(List result) {
        activity.headerView.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
        // Only when the all-posts list is still empty does a failed fetch fall back to the list
        // cached under cache_obj_hot_fragmet.
        if (result == null && activity.user == null && activity.hotResfrags.isEmpty()) {
            result = (List) CacheManager.getInstance().get("cache_obj_hot_fragmet");
        }
        if (result == null) {
            Toast.makeText(activity, R.string.svr_network_err, Toast.LENGTH_LONG).show();
            return;
        }
        // contains relies on the items' equals, so a reloaded first page does not add the same
        // posts twice; existing items are never cleared.
        for (Object resfrag : result) {
            if (!activity.hotResfrags.contains(resfrag)) {
                activity.hotResfrags.add(resfrag);
            }
        }
        Collections.sort(activity.hotResfrags);
        // A short page leaves page unchanged, so the next pull asks for it again: with pageSize
        // 10, a page 2 answer of 7 posts keeps page at 2, while 10 posts move it to 3.
        if (result.size() >= activity.pageSize) {
            activity.page++;
        }
        activity.hotLoadCount++;
        activity.topAdapter.notifyDataSetChanged();
    }
}
