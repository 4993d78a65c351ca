/*
 * Sends one favourite toggle for a post off the UI thread and, on success, updates the post's like
 * count and flag in place. A selected post has its mark removed; any other gets a new ResFav for
 * the current user. A result of 0 counts as success.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResFav;
import com.bririrex.app.sdk.bz.paiyouq.model.Resfrag;

/**
 * PaiU List - Favorite Task: marks or unmarks the row's post, as the detail screen does, and
 * redraws the row while it still shows that post.
 */
class ListFavoriteTask extends AsyncTask<Object, Integer, Integer> {

    final PaiUListActivity activity;
    final Resfrag resfrag;
    final ResfragViewHolder holder;
    final int position;

    ListFavoriteTask(PaiUListActivity activity, Resfrag resfrag, ResfragViewHolder holder, int position) {
        this.activity = activity;
        this.resfrag = resfrag;
        this.holder = holder;
        this.position = position;
    }

    @Override
    protected Integer doInBackground(Object... args) {
        if (resfrag.selected) {
            return SdkCore.getInstance().accountService.paiyouqService.updateFav(null, false, resfrag.id);
        }
        ResFav favorite = new ResFav();
        favorite.resId = resfrag.id;
        favorite.userId = SdkCore.getInstance().accountService.currentUser.rowId;
        return SdkCore.getInstance().accountService.paiyouqService.updateFav(favorite, true, resfrag.id);
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (result != 0) {
            Toast.makeText(activity, R.string.svr_network_err, Toast.LENGTH_LONG).show();
            return;
        }
        // This uses the old flag before it is flipped below: likes 5 and unselected becomes 6 and
        // selected, while likes 6 and selected becomes 5 and unselected.
        resfrag.likes += resfrag.selected ? -1 : 1;
        resfrag.selected = !resfrag.selected;
        // The holder may have been recycled for another row while the call ran, so it is redrawn
        // only if it still shows this position; the post object is updated either way.
        if (holder.position == position) {
            ResfragAdapter.bindCounts(holder, resfrag);
        }
    }
}
