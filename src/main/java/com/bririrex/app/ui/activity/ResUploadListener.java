package com.bririrex.app.ui.activity;

import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.usermgr.listener.UploadListener;

/**
 * Upload Res - Upload Listener: shows each file's progress and goes on with the next file; a
 * file that failed is kept in failedItems. Called on the main thread.
 */
class ResUploadListener implements UploadListener {

    final UploadResActivity activity;

    ResUploadListener(UploadResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(ResObj obj) {
        activity.showProgress(obj);
    }

    @Override
    public void onSuccess(ResObj obj) {
        if (!activity.advanceUpload()) {
            activity.uploadNext(obj);
        }
    }

    @Override
    public void onFailure(ResObj obj, Exception e) {
        activity.failedItems.add(obj);
        if (!activity.advanceUpload()) {
            activity.uploadNext(obj);
        }
    }
}
