/*
 * Post model with an author, text, counters and a list of attached ResObj items that Android can
 * parcel and Java can serialize. Posts sort newest first by createTime and are equal when their
 * ids match. The field order in writeToParcel is the contract ResFragCreator reads back.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;

import java.io.Serializable;
import java.util.List;

public class Resfrag implements Parcelable, Serializable, Comparable {
	/**
	 * -1 stands for a post with no id yet, and all such posts are equal to each other.
	 */
	public long id = -1L;
	public User user;
	public String title;
	public String text;
	public long likes;
	public long views;
	/**
	 * Holds ResObj elements and must not be null when parcelling, since both its size and its
	 * contents are written.
	 */
	public List objects;
	public long createTime;
	public String location;
	/**
	 * Left out of JSON but still carried through parcels.
	 */
	@JsonIgnore
	public boolean selected = false;
	public String tag = "";

	public int compareByTime(Resfrag withFrag) {
		long result = this.createTime - withFrag.createTime;
		return result > 0L ? -1 : result < 0L ? 1 : 0;
	}

	@Override
	public int compareTo(Object arg0) {
		return compareByTime((Resfrag) arg0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Resfrag resFrag = (Resfrag) obj;
		if (id != resFrag.id) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeParcelable(user, 0);
		dest.writeString(title);
		dest.writeString(text);
		dest.writeLong(likes);
		dest.writeLong(views);
		dest.writeParcelableArray((Parcelable[]) objects.toArray(new ResObj[objects.size()]), 0);
		dest.writeLong(createTime);
		dest.writeString(location);
		dest.writeValue(selected);
		dest.writeString(tag);
	}

	public static final Parcelable.Creator CREATOR = new ResFragCreator();
}
