package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.utils.StringUtils;

/**
 * User Info - User Refresh Task: reads the user back from the server, after sending the local
 * changes first when save is set.
 */
class UserRefreshTask extends AsyncTask<Object, Integer, Integer> {

    final UserInfoActivity activity;
    final boolean save;
    /** The sex before the change; a refused save puts it back. */
    final int originalSex;

    UserRefreshTask(UserInfoActivity activity) {
        this(activity, false, activity.user.sex);
    }

    UserRefreshTask(UserInfoActivity activity, boolean save, int originalSex) {
        this.activity = activity;
        this.save = save;
        this.originalSex = originalSex;
    }

    @Override
    protected Integer doInBackground(Object... args) {
        if (save) {
            return SdkCore.getInstance().accountService.updateUser(activity.user);
        }
        SdkCore.getInstance().accountService.fetchUserInfo(activity.user);
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (result != 0) {
            activity.user.sex = originalSex;
            activity.genderView.setText(activity.genderOptions[originalSex]);
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_LONG).show();
            return;
        }
        activity.fillFields();
        activity.genderView.setText(activity.genderOptions[activity.user.sex]);
        activity.signatureView.setText(StringUtils.isEmpty(activity.user.location)
                ? activity.getString(R.string.ui_signature_content) : activity.user.location);
    }
}
