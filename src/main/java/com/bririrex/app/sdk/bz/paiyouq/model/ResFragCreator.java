/*
 * Rebuilds a Resfrag from a parcel in the order Resfrag.writeToParcel writes it, including its
 * list of attached objects.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;

import java.util.Arrays;

final class ResFragCreator implements Parcelable.Creator {
	public Resfrag readFrag(Parcel in) {
		Resfrag localFrag = new Resfrag();
		localFrag.id = in.readLong();
		localFrag.user = ((User) in.readParcelable(getClass().getClassLoader()));
		localFrag.title = in.readString();
		localFrag.text = in.readString();
		localFrag.likes = in.readLong();
		localFrag.views = in.readLong();
		Parcelable[] array = in.readParcelableArray(getClass().getClassLoader());
		// Copying into a ResObj array makes toArray throw if an element is not a ResObj, and
		// Arrays.asList gives a fixed-size list, so objects cannot grow later.
		localFrag.objects = Arrays.asList(Arrays.asList(array).toArray(new ResObj[array.length]));
		localFrag.createTime = in.readLong();
		localFrag.location = in.readString();
        // Written with writeValue, so it comes back boxed and is unboxed into the primitive field.
        localFrag.selected = ((Boolean)in.readValue(getClass().getClassLoader()));
		localFrag.tag = in.readString();
		return localFrag;
	}

	public Resfrag[] newFragArray(int capacity) {
		return new Resfrag[capacity];
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return readFrag(in);
	}

	@Override
	public Object[] newArray(int capacity) {
		return newFragArray(capacity);
	}
}
