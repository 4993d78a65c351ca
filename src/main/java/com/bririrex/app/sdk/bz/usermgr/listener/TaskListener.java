package com.bririrex.app.sdk.bz.usermgr.listener;

import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;

/**
 * Hears one upload: progress, success or failure (the avatar upload passes a null object).
 */
public interface TaskListener {
    void onProgress(ResObj obj);

    void onSuccess(ResObj obj);

    void onFailure(ResObj obj, Exception e);
}
