/*
 * Comment model that Android can parcel and Java can serialize; comments sort newest first and are
 * equal when their ids match. The field order in writeToParcel is the order ResCommentCreator
 * reads back.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;

import java.io.Serializable;

public class ResComment implements Parcelable, Serializable, Comparable {
	/**
	 * -1 marks a comment with no id yet, and any two such comments are equal.
	 */
	public long id = -1L;
	public User user;
	public long parentId;
	public String content;
	public User replyUser;
	public long createTime;

	public int compareByTime(ResComment withComment) {
		long result = this.createTime - withComment.createTime;
		// Newest first: a createTime of 200 against 100 gives 100, so this returns -1 and this
		// comment sorts earlier.
		return result > 0L ? -1 : result < 0L ? 1 : 0;
	}

	@Override
	public int compareTo(Object arg0) {
		return compareByTime((ResComment) arg0);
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
		ResComment resComment = (ResComment) obj;
		if (id != resComment.id) {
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
		// Keep this order in step with readComment.
		dest.writeLong(id);
		dest.writeParcelable(user, 0);
		dest.writeLong(parentId);
		dest.writeString(content);
		dest.writeParcelable(replyUser, 0);
		dest.writeLong(createTime);
	}

	public static final Parcelable.Creator CREATOR = new ResCommentCreator();
}
