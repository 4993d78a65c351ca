/*
 * Runs one cover download off the calling thread, from the address in user.token into the given
 * file, reporting to the listener. An IOException thrown by download ends the thread with no
 * further action, leaving only the listener's own callbacks to report the outcome.
 */
package com.bririrex.app.sdk.bz.usermgr.account;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.net.download.FileDownloader;

import java.io.File;
import java.io.IOException;


class CoverDownloadThread extends Thread {
	final AccountService owner;
	final User user;
	final File file;
	final DownloadListener listener;

	CoverDownloadThread(AccountService owner, String threadName, User user, File file,
	                    DownloadListener listener) {
		super(threadName);
		this.owner = owner;
		this.user = user;
		this.file = file;
		this.listener = listener;
	}

	@Override
	public void run() {
		FileDownloader downloader = new FileDownloader();
		try {
			downloader.download(this.user.token, this.file, this.listener);
		} catch (IOException e) {}
	}
}
