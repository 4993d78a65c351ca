package com.bririrex.app.ui.activity;

import android.os.AsyncTask;

import com.bririrex.app.ui.share.cache.CacheManager;

import java.util.List;

/**
 * PaiU List - Banner Load Task: the top posts; without an answer, those kept from the last visit.
 * The list waits for it (pendingReload).
 */
class BannerLoadTask extends AsyncTask<Object, Integer, List> {

    final PaiUListActivity activity;

    BannerLoadTask(PaiUListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List doInBackground(Object... args) {
        return activity.resfragService.listFrags(activity.pageSize);
    }

    @Override
    protected void onPostExecute(List result) {
        if (result == null) {
            result = (List) CacheManager.getInstance().get("cache_obj_top_fragmet");
        }
        if (result != null) {
            activity.topResfrags.clear();
            activity.topResfrags.addAll(result);
            activity.topLoadCount++;
            activity.bannerAdapter.notifyDataSetChanged();
        }
        activity.topLoaded = false;
        if (activity.pendingReload) {
            activity.pendingReload = false;
            activity.loadList(false);
        }
    }
}
