/*
 * Runs one account call off the UI thread, either sendVerificationCode or createUser, where 0
 * means success. Either kind of failure shows the same registration-failed toast, and a successful
 * code request shows nothing.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;

/**
 * Logon - Register Task: asks for a verification code (create false) or registers the user
 * (create true), then logs the new user on.
 */
class LogonRegisterTask extends AsyncTask<Object, Integer, Integer> {

    final LogonActivity activity;
    final User user;
    final boolean create;

    LogonRegisterTask(LogonActivity activity, User user, boolean create) {
        this.activity = activity;
        this.user = user;
        this.create = create;
    }

    @Override
    protected Integer doInBackground(Object... args) {
        if (create) {
            return SdkCore.getInstance().accountService.createUser(user);
        }
        return SdkCore.getInstance().accountService.sendVerificationCode(user.phoneNumber);
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (result != 0) {
            Toast.makeText(activity, R.string.account_register_failed, Toast.LENGTH_LONG).show();
        } else if (create) {
            // logon reads the form again rather than this user, so it uses whatever the fields
            // hold at that moment.
            activity.logon();
        }
    }
}
