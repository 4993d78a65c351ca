/*
 * Rebuilds a ResComment from a parcel, reading fields in the order ResComment.writeToParcel writes
 * them, and sizes typed arrays for the parcel framework.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;

final class ResCommentCreator implements Parcelable.Creator {
	public ResComment readComment(Parcel in) {
		ResComment localComment = new ResComment();
		localComment.id = in.readLong();
		// Uses this class's loader so the User class can be found while unparcelling.
		localComment.user = ((User) in.readParcelable(getClass().getClassLoader()));
		localComment.parentId = in.readLong();
		localComment.content = in.readString();
		localComment.replyUser = ((User) in.readParcelable(getClass().getClassLoader()));
		localComment.createTime = in.readLong();
		return localComment;
	}

	public ResComment[] newCommentArray(int capacity) {
		return new ResComment[capacity];
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return readComment(in);
	}

	@Override
	public Object[] newArray(int capacity) {
		return newCommentArray(capacity);
	}
}
