/*
 * Rebuilds a ResFav from a parcel by reading its id and then its user, so the writer must put them
 * in that order.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;

final class ResFavCreator implements Parcelable.Creator {
	public ResFav readFav(Parcel in) {
		ResFav fav = new ResFav();
		fav.id = in.readLong();
		fav.user = ((User) in.readParcelable(getClass().getClassLoader()));
		return fav;
	}

	public ResFav[] newFavArray(int capacity) {
		return new ResFav[capacity];
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return readFav(in);
	}

	@Override
	public Object[] newArray(int capacity) {
		return newFavArray(capacity);
	}
}
