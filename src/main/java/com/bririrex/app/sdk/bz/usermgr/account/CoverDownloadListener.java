/*
 * Receives the outcome of the cover download that AccountService.downloadUserCover starts. On
 * success it sets the user's avatar path, saves the user in the table and dispatches a message
 * carrying the user. On error it deletes the target file so a later attempt starts fresh. It never
 * cancels, and it ignores the exist and progress events.
 */
package com.bririrex.app.sdk.bz.usermgr.account;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.net.error.DownloadError;
import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.utils.FileUtils;

import java.io.File;


class CoverDownloadListener implements DownloadListener {
	final AccountService owner;
	final User user;
	final File file;

	CoverDownloadListener(AccountService owner, User user, File file) {
		this.owner = owner;
		this.user = user;
		this.file = file;
	}

	@Override
	public boolean isCancelled(long currentSize) {
		return false;
	}

	@Override
	public void onSuccess(String path) {
		// The path is taken from the user rather than from the path argument.
		user.avatarPath = user.getAvatarFilePath();
		owner.userDb.updateUser(user);

		owner.dispatch(1048579, user);
	}

	@Override
	public void onExist(String path) {}

	@Override
	public void onError(DownloadError error) {
		FileUtils.deleteFile(this.file.getAbsolutePath());
	}

	@Override
	public void onProgress(long totalSize) {}
}
