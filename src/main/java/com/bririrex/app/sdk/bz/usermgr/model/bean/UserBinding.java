/*
 * Links a User to a device through a binding id, a token, an alias, a status and flags. equals and
 * hashCode both use the same six fields, status, alias, token, deviceId, deviceName and bindingId,
 * so bindings that differ only in flags or user count as equal and hash alike.
 */
package com.bririrex.app.sdk.bz.usermgr.model.bean;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;

public class UserBinding {
    public int status = 0;
    public String alias = "";
    public String token;
    public String deviceId;
    public String deviceName;
    public int bindingId;
    public int flags = 0;
    public User user;
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }else if(obj == null) {
            return false;
        }else if(getClass() != obj.getClass()) {
            return false;
        }
        UserBinding other = (UserBinding) obj;
        if(status != other.status) {
            return false;
        }
        if(alias == null) {
            if(other.alias != null) {
                return false;
            }
        } else if(!alias.equals(other.alias)) {
            return false;
        }
        if(token == null) {
            if(other.token != null) {
                return false;
            }
        } else if(!token.equals(other.token)) {
            return false;
        }
        if(deviceId == null) {
            if(other.deviceId != null) {
                return false;
            }
        } else if(!deviceId.equals(other.deviceId)) {
            return false;
        }
        if(deviceName == null) {
            if(other.deviceName != null) {
                return false;
            }
        } else if(!deviceName.equals(other.deviceName)) {
            return false;
        }
        if(bindingId != other.bindingId) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = prime + status;
        result = prime * result + ((alias == null) ? 0 : alias.hashCode());
        result = prime * result + ((token == null) ? 0 : token.hashCode());
        result = prime * result + ((deviceId == null) ? 0 : deviceId.hashCode());
        result = prime * result + ((deviceName == null) ? 0 : deviceName.hashCode());
        result = prime * result + bindingId;
        return result;
    }
}
