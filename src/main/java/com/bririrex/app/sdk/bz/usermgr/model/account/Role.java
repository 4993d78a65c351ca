/*
 * A role the cloud gives a user: id, name and description. It is parcelled as a long followed by
 * two strings, and whatever reads it back must take them in that same order.
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A role the cloud gives a user; travels in User.roles.
 */
public class Role implements Parcelable, Serializable {
    public static final Parcelable.Creator CREATOR = new RoleCreator();
    public long id;
    public String name;
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(description);
    }
}
