/*
 * Rebuilds User objects from a Parcel that User.writeToParcel filled. The generic Creator methods
 * delegate to typed helpers that return User and User[].
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator {

    /**
     * Reads one long, ten strings, an int and a long, in exactly the order writeToParcel writes
     * them. Adding a field means adding it at the same position on both sides.
     */
    public User readUser(Parcel source) {
        User user = new User();
        user.rowId = source.readLong();
        user.loginName = source.readString();
        user.nickName = source.readString();
        user.remark = source.readString();
        user.password = source.readString();
        user.token = source.readString();
        user.avatarPath = source.readString();
        user.legacyPassword = source.readString();
        user.phoneNumber = source.readString();
        user.location = source.readString();
        user.vcode = source.readString();
        user.sex = source.readInt();
        user.registerDate = source.readLong();
        return user;
    }

    public User[] newUserArray(int size) {
        return new User[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.readUser(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newUserArray(size);
    }
}
