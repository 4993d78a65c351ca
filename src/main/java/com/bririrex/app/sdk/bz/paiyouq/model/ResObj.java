/*
 * One photo or video of a post, holding its local file, its uploaded URL and its upload size
 * counters. It can be passed as a Parcelable or stored as a Serializable.
 */
package com.bririrex.app.sdk.bz.paiyouq.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One photo (type 1) or video of a post: its local file, its uploaded URL and the upload's
 * progress.
 */
public class ResObj implements Parcelable, Serializable {
    public long id;
    public String remoteUrl;
    public String localPath;
    public String name;
    public int type;
    public String format;
    public String remark;
    public String label;
    public long totalSize;
    public long uploadedSize;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The values are written in a fixed order: id, remoteUrl, localPath, name, type, remark
        // and label. Whatever reads the parcel back must follow the same order, because a Parcel
        // carries no field names.
        dest.writeLong(id);
        dest.writeString(remoteUrl);
        dest.writeString(localPath);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(remark);
        dest.writeString(label);
    }

    public static final Parcelable.Creator CREATOR = new ResObjCreator();
}
