/*
 * Holds the token, realm, user name and password used for logon.
 */
package com.bririrex.app.sdk.bz.device.model;

public class LogonInfo{
	public String token;
	public String userName;
	public String realm;
	public String userPwd;
    
	public LogonInfo() {
	}
}
