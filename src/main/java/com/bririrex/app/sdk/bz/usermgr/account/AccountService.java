/*
 * Keeps the signed-in user and the session cookie, and performs the account HTTP calls: login,
 * create and update user, verification code, password reset, feedback, client and device stats,
 * and the upload token. onStart restores the first stored user as not logged on, registers for two
 * messages and calls autoLogon. autoLogon either submits stats or renews the session on a
 * background task, and it runs again on each of those messages. doLogin stores
 * "JSESSIONID=<session>" in cookie, which each later request sends as its Cookie header. Methods
 * return 0 on success, otherwise a code from ServerUtils.parseErrorCode or -1.
 */
package com.bririrex.app.sdk.bz.usermgr.account;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.p2p.P2pManager;
import com.bririrex.app.sdk.bz.paiyouq.upload.PaiyouqManager;
import com.bririrex.app.sdk.bz.usermgr.ApiUrls;
import com.bririrex.app.sdk.bz.usermgr.model.account.LoginInfo;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.model.dao.UserDao;
import com.bririrex.app.sdk.bz.usermgr.model.bean.ListItem;
import com.bririrex.app.sdk.bz.usermgr.model.bean.UserBinding;
import com.bririrex.app.sdk.bz.usermgr.model.bean.UserDetail;
import com.bririrex.app.sdk.bz.usermgr.model.feedback.FeedbackRecord;
import com.bririrex.app.sdk.service.MsgListener;
import com.bririrex.app.sdk.service.MsgService;
import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.net.http.request.HttpRequest;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.uuid.manager.UuidManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountService extends MsgService implements MsgListener {
	private ObjectMapper mapper = new ObjectMapper();
	/**
	 * Set to true only at the end of a fully successful submitFeedbackStats. autoLogon and doLogin
	 * check it so stats are not sent again from those paths.
	 */
	private boolean statsSubmitted = false;
	/**
	 * Taken from SdkCore's p2pManager at construction. It supplies the binding flag, token, device
	 * id and name, session readiness, and message registration.
	 */
	private P2pManager sdkSettings;

	public User currentUser;

	public UserBinding statInfo;

	public UserDao userDb;

	public PaiyouqManager paiyouqService;

	/**
	 * Empty until doLogin succeeds, so requests sent earlier carry an empty Cookie header.
	 * BaseService.getCookie reads this same field.
	 */
	public String cookie = "";

	/**
	 * getUpToken keeps the upload token in this object's loginName field. Once that is set, no
	 * further token request is made.
	 */
	public LoginInfo tokenCache = new LoginInfo();

	/** The device-id pool tool's ids. */
	public UuidManager uuidRepo = UuidManager.getInstance();

	public AccountService(Context context) {
		super(context);

		userDb = new UserDao(context);
		paiyouqService = new PaiyouqManager(context, this);

		sdkSettings = SdkCore.getInstance().p2pManager;
	}

	/**
	 * user.token holds the cover's download address, filled from coverPath by fetchUserInfo. A
	 * download starts only when that address is set and the avatar path is empty or points to a
	 * missing file. CoverDownloadListener then records the path and saves the user.
	 */
	private void downloadUserCover(final User user) {
		if (StringUtils.isEmpty(user.token)) return;
		if (StringUtils.isEmpty(user.avatarPath) || !new File(user.avatarPath).exists()) {
			File file = new File(user.getAvatarFilePath());
			final DownloadListener listener = new CoverDownloadListener(this, user, file);
			CoverDownloadThread thread =
					new CoverDownloadThread(this, "download_user_cover_thread", user, file, listener);
			thread.start();
		}
	}

	/**
	 * Reuses one UserBinding instance and refreshes every field on each call, so a reference
	 * returned earlier also sees the newest values.
	 */
	private UserBinding getStatInfo() {
		if (statInfo == null) {
			statInfo = new UserBinding();
		}
		statInfo.bindingId = sdkSettings.isPhoneBound() ? 1 : 0;
		statInfo.token = sdkSettings.getToken();
		statInfo.deviceId = sdkSettings.getDeviceId();
		statInfo.deviceName = sdkSettings.getDeviceName();
		statInfo.status = SdkCore.getInstance().appService.appInfo.status;
		statInfo.flags = SdkCore.getInstance().appService.appInfo.flags;
		statInfo.alias = SdkCore.getInstance().alias;
		statInfo.user = currentUser;
		return statInfo;
	}

	/**
	 * Makes one UserDetail for each device flagged isLastLogin, placing device data in the generic
	 * fields (title is the uuid, url the version, count the remote file count). The result is
	 * empty when no device is flagged. Callers use only the first element.
	 */
	private ArrayList buildFeedbackItems() {
		ArrayList feedbackItems = new ArrayList();
		List<Device> deviceList = (List<Device>) SdkCore.getInstance().deviceHub.getAllDevices();
		for (Device d : deviceList) {
			if (!d.isLastLogin) continue;
			UserDetail fb = new UserDetail();
			feedbackItems.add(fb);
			fb.title = d.devUuid;
			fb.url = d.version;
			fb.count = d.remoteFileNum;
			fb.name = d.macAddr;
			fb.content = d.deviceName;
			fb.user = this.currentUser;
			if (fb.item == null) {
				fb.item = new ListItem();
				fb.item.title = d.model;
				fb.item.selectedIndex = d.devType;
			}
		}
		return feedbackItems;
	}

	// Without a remembered user only the client stats are sent; otherwise the session is renewed.
	private synchronized void autoLogon() {
		// Synchronized, so onStart and message deliveries decide one at a time. The network work
		// itself runs later on the task.
		if (!SdkConfig.autoLogonEnabled) return;

		if (currentUser == null || currentUser.manualLogout) {
			if (!statsSubmitted && sdkSettings.sessionMgr.isReady())
				FileSizeFormatter.execute(new SubmitStatsTask(AccountService.this));
		} else if (!currentUser.isLogon && sdkSettings.sessionMgr.isReady()) {
			FileSizeFormatter.execute(new SessionRefreshTask(AccountService.this));
		}
	}

	public int login(User user) {

		return doLogin(user);
	}

	/**
	 * Sends a GET with the phone number in the path. Returns 0 on HTTP 200, otherwise the parsed
	 * error code.
	 */
	public int sendVerificationCode(String phoneNumber) {
		String urlStr = String.format(ApiUrls.vcodeUrl, phoneNumber);
		HttpRequest request = HttpRequest.get(urlStr);
		request.setContentType("application/json");
		request.header("Cookie", cookie);
		int code = request.code();
		String rbody = request.getBody();
		if (code != 200) return ServerUtils.parseErrorCode(rbody);

		return 0;
	}

	/**
	 * Posts loginName, pwd and vcode as JSON to the reset endpoint. It does not change currentUser
	 * or cookie, and returns -1 if building or sending the request throws.
	 */
	public int loginWithPassword(String phoneNumber, String password, String verificationCode) {
		String urlStr = ApiUrls.resetUrl;
		HttpRequest request = HttpRequest.post(urlStr);
		request.setContentType("application/json");
		request.header("Cookie", cookie);
		int rc = -1;
		try {
			JSONObject pars = new JSONObject();
			pars.put("loginName", phoneNumber);
			pars.put("pwd", password);
			pars.put("vcode", verificationCode);
			String postStr = pars.toString();
			// Only the login name is logged, so the password and code stay out of the log.
			Logger.info("AccountService", "postStr: loginName=" + phoneNumber);
			request.send(postStr);
			int code = request.code();
			String rbody = request.getBody();
			if (code == 200) rc = 0;
			else rc = ServerUtils.parseErrorCode(rbody);
		} catch (Exception e) {
			Logger.error("AccountService", e);
		}

		return rc;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Only the first stored user is restored. isLogon is cleared because no server session
		// exists yet, and autoLogon then decides whether to renew one.
		List<User> list = userDb.listUsers();
		if (list != null && list.size() > 0) {
			currentUser = list.get(0);
			currentUser.isLogon = false;
		}

		// Both ids are handled by onMessage, which reruns autoLogon.
		sdkSettings.register(131841, this);
		sdkSettings.register(131075, this);
		autoLogon();
	}

	public int updateUser(User user) {
		int rc = -1;
		String urlStr = ApiUrls.userUrl;
		HttpRequest request = HttpRequest.post(urlStr);
		request.setContentType("application/json");
		request.header("Cookie", cookie);
		try {
			// The whole user, password field included, is serialised and written to the log on the
			// next line.
			String postStr = mapper.writeValueAsString(user);
			Logger.info("AccountService", "postStr:" + postStr);
			request.send(postStr);
			int code = request.code();
			String rbody = request.getBody();
			if (code != 200) return ServerUtils.parseErrorCode(rbody);
			User updatedUser = mapper.readValue(rbody, User.class);
			// A body that maps to null or to a rowId of 0 or less gives -1, and currentUser stays
			// as it was.
			if (updatedUser == null || updatedUser.rowId <= 0) return -1;
			// what the answer does not hold (logon state, avatar file, password) stays that of the user sent
			updatedUser.isLogon = user.isLogon;
			updatedUser.manualLogout = user.manualLogout;
			updatedUser.avatarPath = user.avatarPath;
			updatedUser.password = user.password;
			this.currentUser = updatedUser;
			// The returned user replaces currentUser in memory and is written to the user table.
			userDb.insertUser(this.currentUser);
			rc = 0;
		} catch (Exception e) {
			Logger.error("AccountService", e);
		}

		return rc;
	}

	public int submitFeedback(String content) {
		int rc = -1;
		try {
			FeedbackRecord record = new FeedbackRecord();
			record.content = content;
			record.time = new Date();
			// Attaches the refreshed binding, the current user and the first last-login device.
			// With no such device, record.item stays unset.
			record.binding = getStatInfo();
			record.user = this.currentUser;
			ArrayList<UserDetail> feedbackItems = buildFeedbackItems();
			if (feedbackItems != null && !feedbackItems.isEmpty()) record.item = feedbackItems.get(0);
			String urlStr =
					ApiUrls.baseUrl + "feedback";
			HttpRequest request = HttpRequest.post(urlStr);
			request.setContentType("application/json");
			request.header("Cookie", cookie);
			String postStr = mapper.writeValueAsString(record);
			request.send(postStr);
			int code = request.code();
			String rbody = request.getBody();
			rc = code == 200 ? 0 : ServerUtils.parseErrorCode(rbody);

		} catch (Exception e) {
			Logger.error("AccountService", e);
		}
		return rc;
	}


	/**
	 * Returns the user kept in memory. ServerUtils.parseErrorCode uses it to choose whom to log in
	 * again.
	 */
	public User initMaps() {
		return this.currentUser;
	}

	@Override
	public boolean onMessage(int what, Object arg1) {
		switch (what) {
		case 131841:
		case 131075:
			autoLogon();
			break;
		}
		return false;
	}

	/**
	 * PUT creates the account on the server only. Neither currentUser nor the user table is
	 * changed.
	 */
	public int createUser(User user) {
		int rc = -1;
		String urlStr = ApiUrls.userUrl;
		HttpRequest request = HttpRequest.put(urlStr);
		request.setContentType("application/json");
		request.header("Cookie", cookie);
		try {
			String postStr = mapper.writeValueAsString(user);
			Logger.info("AccountService", "postStr:" + postStr);
			request.send(postStr);
			int code = request.code();
			if (code == 200) rc = 0;
			else rc = ServerUtils.parseErrorCode(request.getBody());
		} catch (Exception e) {
			Logger.error("AccountService", e);
		}

		return rc;
	}

	public boolean isLoggedIn() {
		return currentUser != null && currentUser.isLogon;
	}

	public int logout() {
		int rc = 0;
		// Derives the address by replacing "api/v1/" in baseUrl, so ".../app/api/v1/" becomes
		// ".../app/logout".
		String url = ApiUrls.baseUrl.replace("api/v1/", "logout");
		HttpRequest request = HttpRequest.get(url);
		request.setContentType("application/json");
		request.header("Cookie", cookie);
		int code = request.code();
		// A 302 redirect counts as success, as does 200. currentUser must be non-null on this
		// path, and cookie keeps its value.
		if (code == 200 || code == 302) {
			this.currentUser.isLogon = false;
			this.currentUser.manualLogout = true;
			userDb.updateUser(this.currentUser);

			dispatch(1048578, null);
		} else rc = -1;

		return rc;
	}

	/**
	 * Makes two requests: a GET whose "session" response header supplies the session id, then a
	 * form POST with the credentials sent under that id. Returns 7340033 when the header is
	 * missing or empty.
	 */
	public int doLogin(User user) {
		// The first request only fetches a session id for the login form.
		String sessionUrlStr = ApiUrls.loginUrl;
		HttpRequest htquest = HttpRequest.get(sessionUrlStr);
		int code = htquest.code();
		String session = htquest.getHeader("session");
		Logger.info("AccountService", "sessionCode:" + code);
		if (StringUtils.isEmpty(session)) return 7340033;


		// The cookie is saved to the field only once the POST answers 200 and the id parses.
		String sendCookie = "JSESSIONID=" + session;
		String requestUrlStr = ApiUrls.loginUrl;
		HttpRequest request = HttpRequest.post(requestUrlStr);
		request.setContentType("application/x-www-form-urlencoded");
		request.header("Cookie", sendCookie);
		Map<String, String> pars = new HashMap<String, String>();
		pars.put("username", user.phoneNumber);
		pars.put("password", user.password);
		pars.put("rememberMe", "false");
		request.form(pars);
		code = request.code();
		String rbody = request.getBody();
		String hlog = "http return code:" + code + ",rbody:" + rbody;
		Logger.info("AccountService", hlog);
		if (code != 200) return ServerUtils.parseErrorCode(rbody);

		int rc = -1;
		try {
			JSONObject jb = new JSONObject(rbody);
			// The id comes from "data" in legacy mode and from "user_id" otherwise. A missing key
			// or a non-numeric value throws, and the catch returns the error code parsed from the
			// same 200 body.
			if (SdkConfig.legacyApi) user.rowId = Integer.valueOf(jb.getString("data"));
			else user.rowId = Integer.valueOf(jb.getString("user_id"));
			// Stored before fetchUserInfo because that request sends this cookie.
			cookie = sendCookie;
			if (SdkConfig.legacyApi) {
				currentUser = user;
			} else {
				// fetchUserInfo fills the same user object in place and returns it, even when its
				// request fails.
				currentUser = this.fetchUserInfo(user);
			}

			currentUser.isLogon = true;
			currentUser.manualLogout = false;
			// Legacy mode ends here: there is no table write, no cover download, no stats and no
			// login message.
			if (!SdkConfig.legacyApi) {
				User serverDbUser = userDb.findByLoginName(currentUser.loginName);
				// An existing row keeps its own data apart from date, manualLogout and password.
				// Its avatarPath is copied back so downloadUserCover can skip a file that is
				// already present.
				if (serverDbUser != null) {
					if (serverDbUser.serverDirty) {

					}
					serverDbUser.lastLoginDate = currentUser.lastLoginDate;
					serverDbUser.manualLogout = currentUser.manualLogout;
					serverDbUser.password = currentUser.password;
					userDb.updateUser(serverDbUser);
					currentUser.avatarPath = serverDbUser.avatarPath;
				} else {
					userDb.insertUser(currentUser);
				}
				downloadUserCover(currentUser);
				if (!statsSubmitted) submitFeedbackStats();

				// Sent only after the table is updated and the cover download has started.
				dispatch(1048577, currentUser);
			}
			rc = 0;
		} catch (Exception ex) {
			Logger.error("AccountService", ex);
			rc = ServerUtils.parseErrorCode(rbody);
		}
		return rc;
	}

	/**
	 * Makes two posts: the binding to termclient, then the first last-login device to termdev. It
	 * returns on the first failure. statsSubmitted is set only when both succeed, or when the
	 * first succeeds and no such device exists.
	 */
	public int submitFeedbackStats() {
		int rc = -1;
		try {
			UserBinding userBind = getStatInfo();
			String urlStr = String.format(ApiUrls.termClientUrl, "");
			HttpRequest request = HttpRequest.post(urlStr);
			request.setContentType("application/json");
			request.header("Cookie", cookie);
			request.send(mapper.writeValueAsString(userBind));
			int code = request.code();
			if (code != 200) return ServerUtils.parseErrorCode(request.getBody());

			ArrayList<UserDetail> feedbackItems = buildFeedbackItems();
			if (feedbackItems != null && !feedbackItems.isEmpty()) {
				UserDetail fb = feedbackItems.get(0);
				urlStr = String.format(ApiUrls.termDevUrl, "");
				request = HttpRequest.post(urlStr);
				request.setContentType("application/json");
				request.header("Cookie", cookie);
				request.send(mapper.writeValueAsString(fb));
				code = request.code();
				request.getBody();
				if (code != 200) return ServerUtils.parseErrorCode(request.getBody());
			}
			statsSubmitted = true;
			rc = 0;
		} catch (Exception e) {
			Logger.error("AccountService", e);
		}

		return rc;
	}

	/**
	 * GETs the profile by rowId. On a non-200 answer the parsed code is discarded and the user
	 * comes back unchanged, although parsing may itself start another login through ServerUtils.
	 */
	public User fetchUserInfo(User user) {
		String urlStr = String.format(ApiUrls.userByIdUrl, user.rowId);
		HttpRequest request = HttpRequest.get(urlStr);
		request.setContentType("application/json");
		request.header("Cookie", cookie);
		int code = request.code();
		String rbody = request.getBody();
		Logger.info("AccountService", "http return code:" + code + ",rbody:" + rbody);
		if (request.code() != 200) ServerUtils.parseErrorCode(rbody);
		else try {
			JSONObject jb = new JSONObject(rbody);
			// optString gives an empty string for a missing key, so absent fields overwrite
			// earlier values with "". A missing lastLoginDate becomes the current time.
			user.nickName = jb.optString("name");
			user.loginName = jb.optString("loginName");
			user.location = jb.optString("location");
			user.sex = jb.optInt("sex");
			user.phoneNumber = jb.optString("phoneNo");
			user.remark = jb.optString("des");
			// The cover address is stored in token, which downloadUserCover uses as the download
			// source.
			user.token = jb.optString("coverPath");
			user.lastLoginDate = jb.optLong("lastLoginDate", System.currentTimeMillis());
		} catch (Exception e) {
			Logger.error("AccountService", e);
		}

		return user;
	}

	/**
	 * Returns the cached token when one exists. It returns null on a non-200 answer, an empty
	 * uptoken or a body that is not JSON, and nothing here clears the cache.
	 */
	public String getUpToken() {

		if(tokenCache.hasLoginName()){
			return tokenCache.loginName;
		}
		String urlStr =  ApiUrls.uptokenUrl;
		HttpRequest request = HttpRequest.get(urlStr);
		request.setContentType("application/json");
		request.header("Cookie", cookie);
		int code = request.code();
		String rbody = request.getBody();
		if (code == 200) {
			try {
				JSONObject jsonObject = new JSONObject(rbody);
				String uptoken = jsonObject.optString("uptoken");
				if(!StringUtils.isEmpty(uptoken)) {
					tokenCache.loginName = uptoken;
					return uptoken;
				}
			} catch (JSONException e) {
				Logger.error("AccountService", e);
			}

		}
		return null;
	}

}
