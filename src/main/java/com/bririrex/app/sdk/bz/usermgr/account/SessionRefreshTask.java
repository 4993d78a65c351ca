/*
 * Background task started by autoLogon that logs currentUser in again through login. An exception
 * is logged and gives -1, and the class defines no onPostExecute.
 */
package com.bririrex.app.sdk.bz.usermgr.account;

import android.os.AsyncTask;

import com.bririrex.app.sdk.utils.Logger;


class SessionRefreshTask extends AsyncTask<Object, Void, Integer> {
	final AccountService owner;

	SessionRefreshTask(AccountService owner) {
		this.owner = owner;
	}

	@Override
	protected Integer doInBackground(Object... params) {
		int rc = -1;
		try {
			rc = owner.login(owner.currentUser);
		} catch (Exception ex) {
			Logger.error("AccountService", "doAutoLogon() requestUpdateSessionAndLogin()", ex);
		}
		return rc;
	}
}
