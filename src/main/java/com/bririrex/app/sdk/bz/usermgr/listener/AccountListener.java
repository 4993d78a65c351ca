package com.bririrex.app.sdk.bz.usermgr.listener;

/**
 * Hears the upload of the user's avatar.
 */
public interface AccountListener extends TaskListener {
}
