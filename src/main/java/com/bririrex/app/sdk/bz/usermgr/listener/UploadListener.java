package com.bririrex.app.sdk.bz.usermgr.listener;

/**
 * Hears the upload of a post's files.
 */
public interface UploadListener extends TaskListener {
}
