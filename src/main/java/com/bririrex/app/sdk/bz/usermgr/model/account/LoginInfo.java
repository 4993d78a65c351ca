/*
 * Holds a login name and a timeout that starts at Integer.MAX_VALUE, and reports whether a name is
 * set.
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import com.bririrex.app.sdk.utils.StringUtils;

/**
 * 用户登录状态信息
 */
public class LoginInfo {

    // 登录用户名
    public String loginName;
    // 超时时间
    public long timeout = Integer.MAX_VALUE;
    
    
    public boolean hasLoginName() {
        return !StringUtils.isEmpty(loginName);
    }
}
