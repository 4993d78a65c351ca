/*
 * A user's favourite mark on a post, made Parcelable so it can be passed between Android
 * components.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;

/**
 * A user's favourite mark on a post (resId).
 */
public class ResFav implements Parcelable {
    public long id;
    public User user;
    public long resId;
    public long userId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as id and then user; the reader has to take them back in that
        // same order.
        dest.writeLong(id);
        dest.writeParcelable(user, 0);
    }

    public static final Parcelable.Creator CREATOR = new ResFavCreator();
}
