/*
 * Builds the address of every account, storage, location and tool endpoint from base addresses
 * that can be overridden through JVM system properties. Most endpoints hang off baseUrl, while
 * login, user create and update, and reset use secureBaseUrl. Templates containing %s are
 * completed by callers with String.format, for example vcodeUrl with a phone number.
 */
package com.bririrex.app.sdk.bz.usermgr;

public class ApiUrls {
	/**
	 * Read once at class initialisation, when the final constants below are also concatenated.
	 * Reassigning baseUrl afterwards therefore changes no derived address, only code that reads
	 * baseUrl directly, such as the feedback and logout requests in AccountService.
	 */
	public static String baseUrl = System.getProperty("cloud.baseUrl", "http://www.dashcam.example:8020/app/api/v1/");
	public static String secureBaseUrl = System.getProperty("cloud.secureBaseUrl", "https://www.dashcam.example:8443/app/api/v1/");
	// where uploaded files are served
	public static String storageUrl = System.getProperty("cloud.storageUrl", "http://storage.example/");
	/**
	 * AccountService formats this with an empty string, so the request goes to the path ending in
	 * "termclient/", with the trailing slash kept.
	 */
	public static final String termClientUrl = baseUrl + "termclient/%s";
	public static final String termDevUrl = baseUrl + "termdev/%s";
	public static final String loginUrl = secureBaseUrl + "account/login";
	public static final String userUrl = secureBaseUrl + "account/user";
	public static final String userByIdUrl = baseUrl + "account/user/%s";
	public static final String vcodeUrl = baseUrl + "account/vcode/%s";
	public static final String resetUrl = secureBaseUrl + "account/reset";
	/**
	 * AccountService.getUpToken requests this once and caches the answer for the rest of the
	 * service's life.
	 */
	public static final String uptokenUrl = baseUrl + "storage/uptoken";
	public static final String fragmentUrl = baseUrl + "storage/res/fragment";
	public static final String topFragmentsUrl = baseUrl + "storage/res/top/fragments";
	public static final String hotFragmentsUrl = baseUrl + "storage/res/hot/fragments";
	public static final String fragmentByIdUrl = baseUrl + "storage/res/fragment/%s";
	public static final String fragmentCountUrl = baseUrl + "storage/res/fragment/count/%s";
	public static final String fragmentCommentsUrl = baseUrl + "storage/res/fragment/%s/comments";
	public static final String commentUrl = baseUrl + "storage/res/comment";
	public static final String fragmentFavUrl = baseUrl + "storage/res/fav/%s/fragment";
	public static final String resFavUrl = baseUrl + "storage/res/resfav";
	public static final String resFavByIdUrl = baseUrl + "storage/res/resfav/%s";

	public static final String geoUrl = baseUrl  +"location/geo";

	public static final String uuidFreeUrl = baseUrl + "tool/uuid/free";




}
