package com.bririrex.app.ui.activity;

import android.os.AsyncTask;

import com.bririrex.app.sdk.SdkCore;

/**
 * User Info - Avatar Upload Task: sends the saved avatar; the result reaches accountListener.
 */
class AvatarUploadTask extends AsyncTask<Object, Integer, Object> {

    final UserInfoActivity activity;

    AvatarUploadTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... args) {
        // The upload token is fetched here, off the UI thread.
        SdkCore.getInstance().accountService.paiyouqService.uploadAvatar(activity.user.avatarPath,
                activity.user, activity.accountListener);
        return null;
    }
}
