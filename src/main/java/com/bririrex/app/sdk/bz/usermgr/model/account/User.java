/*
 * Holds one user's account data for three uses: JSON mapping through Jackson annotations, Java
 * serialization, and Android parceling. The JSON names can differ from the field names, for
 * example nickName maps to "name". Some fields are marked @JsonIgnore and stay local.
 * writeToParcel writes a fixed field sequence that UserCreator, held in CREATOR, reads back in the
 * same order. Identity comes from login name and phone number only.
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bririrex.app.sdk.SdkConfig;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class User implements Parcelable, Serializable {

    /**
     * Android looks up this static field to rebuild User instances, and UserCreator reads fields
     * in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new UserCreator();
    public long rowId;
    @JsonProperty("loginName")
    public String loginName;
    @JsonProperty("name")
    public String nickName;
    public String remark = "";
    @JsonProperty("plainPassword")
    public String password;
    public String token = "";
    @JsonIgnore
    @Deprecated
    public String legacyPassword;
    @JsonProperty("phoneNo")
    public String phoneNumber;
    @JsonProperty("location")
    public String location = "";
    @JsonProperty("friends")
    public Set friends = new HashSet();
    @JsonProperty("sex")
    public int sex = 0;
    @JsonProperty("groups")
    public Set groups = new HashSet();
    @JsonIgnore
    public boolean isLogon = false;
    @JsonIgnore
    public boolean manualLogout = false;
    public Set roles = new HashSet();
    @JsonProperty("vcode")
    public String vcode = "";
    public long registerDate = 0;
    public long lastLoginDate = 0;
    @JsonIgnore
    public String avatarPath = "";// 头像路径
    @JsonIgnore
    public boolean serverDirty = false;
    
    /**
     * Builds the path from the login name alone, for example loginName "alice" gives userImgDir +
     * "user_alice.jpg". A null name yields "user_null.jpg" through string concatenation.
     */
    @JsonIgnore
    public String getAvatarFilePath() {
        return SdkConfig.userImgDir + "user_" + loginName + ".jpg";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two users are equal when loginName and phoneNumber match, with null matching only null. All
     * other fields, such as nickName or rowId, are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }else if(obj == null) {
            return false;
        }else if(getClass() != obj.getClass()) {
            return false;
        }
        User other = (User) obj;
        if(loginName == null) {
            if(other.loginName != null)
                return false;
        } else if(!loginName.equals(other.loginName))
            return false;
        if(phoneNumber == null) {
            if(other.phoneNumber != null)
                return false;
        } else if(!phoneNumber.equals(other.phoneNumber))
            return false;
        return true;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((loginName == null) ? 0 : loginName.hashCode());
        result = prime * result + ((phoneNumber == null) ? 0 : phoneNumber.hashCode());
        return result;
    }
    @Override
    public String toString() {
        return "User [loginName=" + loginName + ", nickName=" + nickName
                + ", roles=" + roles
                + ", phoneNo=" + phoneNumber + ", location=" + location + ", friends=" + friends
                + ", sex=" + sex + ", groups=" + groups + ", isLogon=" + isLogon + ", vcode=" 
                +vcode+", registerDate="+registerDate+"]";
    }
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeLong(rowId);
        dest.writeString(loginName);
        dest.writeString(nickName);
        dest.writeString(remark);
        dest.writeString(password);
        dest.writeString(token);
        dest.writeString(avatarPath);
        dest.writeString(legacyPassword);
        dest.writeString(phoneNumber);
        dest.writeString(location);
        dest.writeString(vcode);
        dest.writeInt(sex);
        dest.writeLong(registerDate);
    }
}
