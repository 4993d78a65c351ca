/*
 * Toggles the current user's favorite on the shown resource. The background step calls updateFav
 * to remove or add the favorite depending on resfrag.selected; on a zero result, the UI step flips
 * selected, adjusts the like count and refreshes the count text and icon. Both steps read
 * selected, and it changes only after a zero result, so they agree on which way the toggle went.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.paiyouq.model.ResFav;

/**
 * PaiU Detail - Favorite Task
 */
class PaiUDetailFavoriteTask extends AsyncTask<Object, Integer, Integer> {

    final PaiUDetailActivity activity;

    PaiUDetailFavoriteTask(PaiUDetailActivity activity) {
        this.activity = activity;
    }

    protected Integer toggleFavorite(Object... args) {

        Integer result;
        // Removal passes no ResFav; adding builds one from the resource id and the current user's
        // rowId.
        if (this.activity.resfrag.selected) {
            result = SdkCore.getInstance().accountService.paiyouqService.updateFav(null, false,
                    this.activity.resfrag.id);
        } else {
            ResFav favorite = new ResFav();
            favorite.resId = this.activity.resfrag.id;
            favorite.userId = SdkCore.getInstance().accountService.currentUser.rowId;
            result = SdkCore.getInstance().accountService.paiyouqService.updateFav(favorite, true,
                    this.activity.resfrag.id);
        }
        return result;
    }

    protected void onFavoriteToggled(Integer result) {
        if (result == 0) {
            // For example, 5 likes while selected becomes 4 and unselected, and 5 likes while
            // unselected becomes 6 and selected.
            if (this.activity.resfrag.selected) {
                this.activity.resfrag.likes -= 1;
            } else {
                this.activity.resfrag.likes += 1;
            }
            this.activity.resfrag.selected = (this.activity.resfrag.selected ? false : true);
            this.activity.favCountView.setText(String.valueOf(this.activity.resfrag.likes));
            if (this.activity.resfrag.selected) {
                this.activity.favIconView.setImageResource(R.drawable.res_fav_on_btn);
            } else {
                this.activity.favIconView.setImageResource(R.drawable.res_fav_off_btn);
            }
        } else {
            Toast.makeText(this.activity, R.string.svr_network_err, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected Integer doInBackground(Object... args) {
        return toggleFavorite(args);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onFavoriteToggled(result);
    }
}
