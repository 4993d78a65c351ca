package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.uuid.manager.UuidManager;

/**
 * Uuid Fetch - Register Task: logs the operator on to the cloud with the account and code, then
 * sets the next free id of the pool on the connected camera.
 */
class UuidRegisterTask extends AsyncTask<Object, Integer, Integer> {

    final UuidFetchActivity activity;
    final User user;

    UuidRegisterTask(UuidFetchActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    protected Integer doInBackground(Object... args) {
        Device device = SdkCore.getInstance().deviceHub.getCurrentDevice();
        // no camera connected
        if (device == null) {
            return -1;
        }
        int rc = SdkCore.getInstance().accountService.login(user);
        if (rc == 0) {
            UuidManager.getInstance().bindDeviceUuid(device);
        }
        return rc;
    }

    @Override
    protected void onPostExecute(Integer rc) {
        activity.progressView.setVisibility(View.INVISIBLE);
        // Only a bound id (status 3) reads as OK.
        String status = rc == 0 && UuidManager.getInstance().status == 3 ? "OK" : "FAILED";
        Toast.makeText(activity, activity.getString(R.string.uuid_test_rst, status), Toast.LENGTH_LONG).show();
        activity.refreshUuid();
    }
}
