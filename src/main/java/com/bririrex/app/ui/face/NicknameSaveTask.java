/*
 * Calls accountService.updateUser off the UI thread. Back on the UI thread it either also writes
 * the user to the local userDb and closes the page, or shows a save-failed toast.
 */
package com.bririrex.app.ui.face;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.ui.share.Toaster;

/**
 * Saves fragment.user on a worker thread. On failure, the nickname is reset to originalNickname.
 */
class NicknameSaveTask extends AsyncTask<Object, Void, Integer> {
    final NicknameEditFragment fragment;
    final String originalNickname;

    NicknameSaveTask(NicknameEditFragment fragment, String originalNickname) {
        this.fragment = fragment;
        this.originalNickname = originalNickname;
    }

    protected Integer saveNickname(Object... arg0) {
        return SdkCore.getInstance().accountService.updateUser(fragment.user);
    }

    protected void onNicknameSaved(Integer result) {
        // Only 0 counts as success. The local userDb is written only after the service call
        // succeeds, so a failed save leaves it untouched.
        if (result == 0) {
            // 保存用户数据
            SdkCore.getInstance().accountService.userDb.updateUser(fragment.user);
            fragment.finishPage();
        } else {
            // 恢复原来的昵称
            fragment.user.nickName = originalNickname;
            Toaster.makeTextFromResource(fragment.getActivity(), R.string.save_failed, Toast.LENGTH_SHORT).dismiss();
        }
    }

    @Override
    protected Integer doInBackground(Object[] params) {
        return saveNickname(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onNicknameSaved(result);
    }
}
