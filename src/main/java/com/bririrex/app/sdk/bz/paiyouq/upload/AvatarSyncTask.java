/*
 * Saves the user held by an AvatarUploadCallback through the account service and reports success
 * or failure to that callback's listener.
 */
package com.bririrex.app.sdk.bz.paiyouq.upload;

import com.bririrex.app.sdk.utils.Logger;

class AvatarSyncTask implements Runnable {
	final AvatarUploadCallback callback;

	AvatarSyncTask(AvatarUploadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		int rt = callback.owner.userMgr.updateUser(callback.user);
		// Any nonzero code counts as a failure.
		if (rt != 0) {
			Logger.warn("StorageService", "update avatar to b server failed.");
			callback.listener.onFailure(null, null);
		} else {
			callback.listener.onSuccess(null);
		}
	}
}
