/*
 * Rebuilds a ResObj from a parcel, reading the id, both location strings, name, type, remark and
 * label in that fixed order, which the ResObj writer must match.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ResObjCreator implements Parcelable.Creator {
	public ResObj readObj(Parcel in) {
		ResObj obj = new ResObj();
		obj.id = in.readLong();
		obj.remoteUrl = in.readString();
		obj.localPath = in.readString();
		obj.name = in.readString();
		obj.type = in.readInt();
		obj.remark = in.readString();
		obj.label = in.readString();
		return obj;
	}

	public ResObj[] newObjArray(int capacity) {
		return new ResObj[capacity];
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return readObj(in);
	}

	@Override
	public Object[] newArray(int capacity) {
		return newObjArray(capacity);
	}
}
