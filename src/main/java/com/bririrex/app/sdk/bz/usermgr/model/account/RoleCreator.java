/*
 * Rebuilds Role objects from a Parcel for the Android Parcelable mechanism. The generic
 * createFromParcel and newArray hand off to typed helpers.
 */
package com.bririrex.app.sdk.bz.usermgr.model.account;

import android.os.Parcel;
import android.os.Parcelable;

final class RoleCreator implements Parcelable.Creator {
    /**
     * Reads a long and two strings. This order has to match the order the parcel was written in,
     * or every later field gets a shifted value.
     */
    public Role readRole(Parcel source) {
        Role role = new Role();
        role.id = source.readLong();
        role.name = source.readString();
        role.description = source.readString();
        return role;
    }

    public Role[] newRoleArray(int size) {
        return new Role[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.readRole(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newRoleArray(size);
    }
}
