/*
 * Logs the given user in through the account service on a background thread, then on the UI thread
 * shows a toast chosen by the returned code and closes the logon screen on success.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.ui.share.Toaster;

/**
 * Logon - User Task
 */
class LogonUserTask extends AsyncTask<Object, Integer, Integer> {

    final LogonActivity activity;
    final User user;

    LogonUserTask(LogonActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    protected Integer queryLogon(Object... args) {
        return SdkCore.getInstance().accountService.login(this.user);
    }

    protected void onLogonResult(Integer result) {

        // Zero finishes the activity; 65541 gets the auth-failed message and any other code the
        // general failure message, with the screen left open. The result must not be null, since
        // comparing it unboxes it.
        if (result == 0) {
            Toaster.makeTextFromResource(this.activity, R.string.account_logon_ok,
                    Toast.LENGTH_LONG).dismiss();
            this.activity.finish();
        } else if (65541 == result) {
            Toaster.makeTextFromResource(this.activity, R.string.account_logon_auth_failed,
                    Toast.LENGTH_LONG).dismiss();
        } else {
            Toaster.makeTextFromResource(this.activity, R.string.account_logon_failed,
                    Toast.LENGTH_LONG).dismiss();
        }
    }

    @Override
    protected Integer doInBackground(Object... args) {
        return queryLogon(args);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onLogonResult(result);
    }
}
