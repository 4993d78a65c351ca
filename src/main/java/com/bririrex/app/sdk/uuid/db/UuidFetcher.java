/*
 * Asks the server for free uuids by posting {"num": n} as JSON with the session cookie.
 */
package com.bririrex.app.sdk.uuid.db;

import com.bririrex.app.sdk.bz.usermgr.ApiUrls;
import com.bririrex.app.sdk.bz.usermgr.account.BaseService;
import com.bririrex.app.sdk.net.http.request.HttpRequest;
import com.bririrex.app.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UuidFetcher extends BaseService {
	public List<String> fetchUuids(int num) {
		List<String> uuids = new ArrayList<String>();
		HttpRequest request = HttpRequest.post(ApiUrls.uuidFreeUrl);
		request.contentType("application/json");
		request.header("Cookie", this.getCookie());
		try {
			JSONObject js = new JSONObject();
			js.put("num", num);
			String postStr = js.toString();
			Logger.log("UuidNao", "postStr:"+postStr);
			request.send(postStr);
			// Only a 200 reply is parsed, as an object whose "uuid" array holds the strings. Any
			// other code, or any exception (which is logged), leaves the list empty or holding the
			// entries read before the failure, never null.
			if (request.getCode() == 200) {
				String body = request.getBody();
				// body 为 {"uuid": [...]}
				JSONObject js2 = new JSONObject(body);
				JSONArray array  = js2.getJSONArray("uuid");
				for (int i=0;i< array.length(); i++){
					uuids.add(array.getString(i));
				}
			}

		} catch (Exception e) {
			Logger.log("UuidNao", e);
		}
		return uuids;
	}
}
