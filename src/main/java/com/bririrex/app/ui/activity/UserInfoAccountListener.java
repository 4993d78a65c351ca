/*
 * Shows a short toast when the avatar upload succeeds and another when it fails. Progress updates
 * are ignored.
 */
package com.bririrex.app.ui.activity;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.usermgr.listener.AccountListener;
import com.bririrex.app.ui.share.Toaster;

/**
 * User Info - Account Listener: hears the avatar upload.
 */
class UserInfoAccountListener implements AccountListener {

    final UserInfoActivity activity;

    UserInfoAccountListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(ResObj obj) {
    }

    @Override
    public void onSuccess(ResObj obj) {
        Toaster.showShortResource(R.string.ui_avatar_uploaded);
    }

    @Override
    public void onFailure(ResObj obj, Exception e) {
        // Any failure, whatever its exception, shows the network error text.
        Toaster.showShortResource(R.string.svr_network_err);
    }
}
