/*
 * Gives subclasses a Jackson mapper and the session cookie, which is read live from SdkCore's
 * AccountService on each call.
 */
package com.bririrex.app.sdk.bz.usermgr.account;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.bririrex.app.sdk.SdkCore;


public abstract class BaseService {
    public ObjectMapper mapper = new ObjectMapper();

    public String getCookie() {
        return SdkCore.getInstance().accountService.cookie;
    }
}
