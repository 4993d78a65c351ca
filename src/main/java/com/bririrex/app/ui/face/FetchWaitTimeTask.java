/*
 * Asks the camera for its wait time and stores it on the device. On success it opens a
 * WaitTimeDialog that counts down from that value; otherwise it shows a timeout toast. The wait
 * button is disabled in onPreExecute and enabled again in onPostExecute while the fragment is
 * visible.
 */
package com.bririrex.app.ui.face;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.json.JsonRequest;
import com.bririrex.app.ui.share.Toaster;

import org.json.JSONObject;

class FetchWaitTimeTask extends AsyncTask<Object, Object, Integer> {
    final DeviceSettingFragment owner;

    FetchWaitTimeTask(DeviceSettingFragment owner) {
        this.owner = owner;
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        Request req = owner.cameraApi.requestWaitTime(owner.deviceInfo);
        JSONObject json = ((JsonRequest) req).json;
        // A missing waittime key reads as 0.
        owner.deviceInfo.matchTime = json.optInt("waittime");
        return req.code;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if(owner.isVisible()) {
            if (result == 0) {
                owner.waitDialog = new WaitTimeDialog(this,owner.getActivity(),
                        String.format(owner.waitDialogFormat, owner.deviceInfo.matchTime));
                owner.waitDialog.start(owner.deviceInfo.matchTime);
            } else {
                Toaster.makeText(owner.getActivity(), owner.getString(R.string.hs_connect_devicetimeout), Toast.LENGTH_SHORT).dismiss();
            }
            // If the fragment is no longer visible, the button stays disabled.
            owner.waitButton.setEnabled(true);
        }
    }

    @Override
    protected void onPreExecute() {
        owner.waitButton.setEnabled(false);
    }
}
