/*
 * Turns server error bodies into int codes and parses JSON responses, logging each body it reads.
 * parseErrorCode returns 7340032 when the body is empty, is not JSON, or lacks an integer
 * error_code. For code 629144 it logs the last user in again synchronously, so a call to it can
 * itself make network requests. parseResponse returns null for empty or invalid bodies.
 */
package com.bririrex.app.sdk.bz.usermgr.account;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import org.json.JSONObject;


public class ServerUtils {

	public static int parseErrorCode(String rbody) {
		int errCode = 7340032;
		if (!StringUtils.isEmpty(rbody)) try {
			JSONObject jb = new JSONObject(rbody);
			// getInt throws when the key is missing or not numeric. errCode then keeps its
			// default, because the assignment never happened.
			errCode = jb.getInt("error_code");
			Logger.info("ServerUtils", "[ERR]" + jb.toString());
			// Not logged on: log the last user in again unless they logged out themselves.
			if (errCode == 629144) {
				User lastUser = SdkCore.getInstance().accountService.initMaps();
				// doLogin runs on the caller's thread before the code is returned.
				if (lastUser != null && !lastUser.manualLogout)
					SdkCore.getInstance().accountService.doLogin(lastUser);
			}
		} catch (Exception e) {
			Logger.error("ServerUtils", e);
		}
		return errCode;
	}

	public static JSONObject parseResponse(String rbody) {
		JSONObject jb = null;
		if (!StringUtils.isEmpty(rbody)) try {
			JSONObject parsed = new JSONObject(rbody);
			Logger.info("ServerUtils", "[RSP]" + parsed.toString());
			jb = parsed;
		} catch (Exception e) {
			Logger.error("ServerUtils", e);
		}
		return jb;
	}
}
