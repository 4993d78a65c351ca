/*
 * Runs accountService.updateUser off the UI thread and, back on the UI thread, treats a result of
 * 0 as success.
 */
package com.bririrex.app.ui.face;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;

/**
 * Saves fragment.user on a worker thread. On failure, remark is reset to originalRemark.
 */
class ProfileSaveTask extends AsyncTask<Object, Void, Integer> {
    final ProfileFragment fragment;
    final String originalRemark;

    ProfileSaveTask(ProfileFragment fragment, String originalRemark) {
        this.fragment = fragment;
        this.originalRemark = originalRemark;
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        return SdkCore.getInstance().accountService.updateUser(fragment.user);
    }

    @Override
    protected void onPostExecute(Integer result) {
        // A result of 0 closes the page. Any other code keeps the page open, puts the old remark
        // back on the shared User and shows a short toast.
        if (result == 0) {
            fragment.finishPage();
        } else {
            fragment.user.remark = originalRemark;
            Toast.makeText(fragment.getActivity(), R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
