/*
 * Upload callback for a ResObj. It copies progress into the object. On a response it sets the
 * object's remote URL and passes the same object to the listener.
 */
package com.bririrex.app.sdk.bz.paiyouq.upload;

import com.bririrex.app.sdk.bz.paiyouq.model.ResObj;
import com.bririrex.app.sdk.bz.usermgr.ApiUrls;
import com.bririrex.app.sdk.bz.usermgr.listener.TaskListener;
import com.bririrex.app.sdk.utils.Logger;

import org.json.JSONObject;

class ObjUploadCallback extends com.a.a.d {
	final PaiyouqManager owner;
	final ResObj resObj;
	final TaskListener listener;
	final String remoteKey;

	ObjUploadCallback(PaiyouqManager owner, ResObj resObj, TaskListener listener, String remoteKey) {
		this.owner = owner;
		this.resObj = resObj;
		this.listener = listener;
		this.remoteKey = remoteKey;
	}

	@Override
	public void a(long bytesWritten, long totalSize) {
		// The listener gets the same ResObj each time, so it sees the latest sizes rather than a
		// snapshot.
		this.resObj.totalSize = totalSize;
		this.resObj.uploadedSize = bytesWritten;
		listener.onProgress(resObj);
	}

	@Override
	public void a(Exception e) {
		listener.onFailure(resObj, e);
	}

	@Override
	public void a(JSONObject resp) {
		String hash = resp.optString("hash", "");
		String x_a = resp.optString("x:a", "");

		String key = "http://storage.example/" + hash;
		resObj.remoteUrl = key;
		// The final URL is the storage base plus the key made by buildRemotePath, and the response
		// fields feed only the debug log.
		resObj.remoteUrl = (ApiUrls.storageUrl + remoteKey);
		listener.onSuccess(resObj);
		Logger.debug("StorageService", "hash:" + hash + ",value:" + x_a + ",redirect:" + key);
	}
}
