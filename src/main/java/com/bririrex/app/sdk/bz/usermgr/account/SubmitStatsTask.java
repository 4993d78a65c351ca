/*
 * Background task started by autoLogon that sends client and device stats through
 * submitFeedbackStats. An exception is logged and gives -1, and no onPostExecute is defined.
 */
package com.bririrex.app.sdk.bz.usermgr.account;

import android.os.AsyncTask;

import com.bririrex.app.sdk.utils.Logger;


class SubmitStatsTask extends AsyncTask<Object, Void, Integer> {
	final AccountService owner;

	SubmitStatsTask(AccountService owner) {
		this.owner = owner;
	}

	@Override
	protected Integer doInBackground(Object... params) {
		int rc = -1;
		try {
			rc = owner.submitFeedbackStats();
		} catch (Exception ex) {
			Logger.error("AccountService", "doAutoLogon() submitFeedbackStatis()", ex);
		}
		return rc;
	}
}
