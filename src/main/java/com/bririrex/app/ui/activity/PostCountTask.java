package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.view.View;

import com.bririrex.app.sdk.SdkCore;

/**
 * User Info - Post Count Task: how many posts the user has; the posts row opens them when any.
 */
class PostCountTask extends AsyncTask<Object, Integer, Integer> {

    final UserInfoActivity activity;

    PostCountTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Object... args) {
        return SdkCore.getInstance().accountService.paiyouqService.fragRepo.count(activity.user.rowId);
    }

    @Override
    protected void onPostExecute(Integer count) {
        // -1 (no answer) keeps the last count.
        if (count < 0) {
            return;
        }
        activity.postCount = count;
        activity.extraView.setText(String.valueOf(count));
        activity.iconView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
