/*
 * Upload callback for avatars. On a response it points the user's token at the stored file and
 * starts a thread that saves the user. Errors go straight to the listener.
 */
package com.bririrex.app.sdk.bz.paiyouq.upload;

import com.bririrex.app.sdk.bz.usermgr.ApiUrls;
import com.bririrex.app.sdk.bz.usermgr.listener.TaskListener;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.Logger;

import org.json.JSONObject;

class AvatarUploadCallback extends com.a.a.d {
	final PaiyouqManager owner;
	final User user;
	final String remotePath;
	final TaskListener listener;

	AvatarUploadCallback(PaiyouqManager owner, User user, String remotePath, TaskListener listener) {
		this.owner = owner;
		this.user = user;
		this.remotePath = remotePath;
		this.listener = listener;
	}

	@Override
	public void a(long bytesWritten, long totalSize) {}

	@Override
	public void a(Exception e) {
		// The listener is told before the error is logged, and it gets no object because avatars
		// carry none.
		listener.onFailure(null, e);
		Logger.error("StorageService", e);
	}

	@Override
	public void a(JSONObject resp) {
		// user.token holds the new URL before updateUser runs, and updateUser runs on its own
		// thread.
		user.token = (ApiUrls.storageUrl + remotePath);
		new Thread(new AvatarSyncTask(this)).start();
	}
}
