package com.bririrex.app.ui.activity;

import android.content.DialogInterface;

import com.bririrex.app.sdk.utils.FileSizeFormatter;

/**
 * User Info - Gender Dialog Listener: the chosen index is the user's sex, saved to the server.
 */
class DialogListenerGender implements DialogInterface.OnClickListener {

    final UserInfoActivity activity;

    DialogListenerGender(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int originalSex = activity.user.sex;
        activity.user.sex = which;
        activity.genderView.setText(activity.genderOptions[which]);
        FileSizeFormatter.execute(new UserRefreshTask(activity, true, originalSex));
    }
}
