/*
 * Asks the camera hub to remove the device in the background. On the UI thread it closes the
 * loading dialog that AccountLoginTask left open, then either finishes the activity on failure or
 * starts a 35-second removal countdown.
 */
package com.bririrex.app.ui.face;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.ui.share.Toaster;
import com.bririrex.app.ui.widget.dialog.CountdownDialog;
import com.bririrex.app.ui.widget.dialog.LoadingDialog;

class AccountRemoveTask extends AsyncTask<Object, Object, Integer> {
    final DeviceAccountFragment owner;

    AccountRemoveTask(DeviceAccountFragment owner) {
        this.owner = owner;
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        Request req = owner.cameraApi.removeDevice(owner.deviceInfo);
        return req.code;
    }

    @Override
    protected void onPostExecute(Integer result) {
        LoadingDialog.dismiss();
        if(owner.isVisible()){
            // The device is saved whether or not the removal succeeded.
            owner.cameraApi.saveDevice(owner.deviceInfo);
            if (result != 0) {
                Toaster.makeTextFromResource(owner.getActivity(), R.string.device_verification_failed, Toast.LENGTH_SHORT).dismiss();
                owner.getActivity().finish();
            } else {
                // 35 fills the message's placeholder and is also the countdown length;
                // RemoveCountdownDialog rewrites the text with the same format on each tick.
                int timeout = 35;
                String fmt = owner.getString(R.string.device_verification);
                String msg = String.format(fmt, timeout);
                CountdownDialog dlg = new RemoveCountdownDialog(this,owner.getActivity(), msg,fmt);
                // Visibility is checked again, and the activity must not be finishing, before the
                // countdown starts.
                if (owner.isVisible() && !owner.getActivity().isFinishing()) {
                    dlg.start(timeout);
                }
            }
        }
    }
}
