/*
 * Content-provider access to the local pool of device uuids under the devuuid path, one row per
 * uuid with its bound MAC and a status code. Status 1 rows are handed out lowest _id first, and
 * status 5 means all rows when counting.
 */
package com.bririrex.app.sdk.uuid.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.uuid.model.UuidInfo;
import com.bririrex.app.sdk.provider.BaseProviderColumns;
import com.bririrex.app.sdk.provider.MediaProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UuidDao extends BaseProviderColumns {
	public static final Uri CONTENT_URI = MediaProvider.BASE_URI.buildUpon().appendPath("devuuid").build();

	public UuidDao(Context context) {
		super(context);
	}

	/**
	 * Runs a count(*) query; the provider returns one row, so the loop ends with that row's value,
	 * and a null cursor yields 0.
	 */
	public int countByStatus(int status) {
		String where = "status=?";
		String[] whereArgs = {String.valueOf(status)};

		String[] CALCULATE_PROJECTION = {"count(*) as uuid_count"};
		Cursor c = null;
		// status 5 counts every row regardless of status
		if (status == 5) {
			c = context.getContentResolver().query(CONTENT_URI, CALCULATE_PROJECTION,	null, null, null);
		}else {
			c = context.getContentResolver().query(CONTENT_URI, CALCULATE_PROJECTION,	where, whereArgs, null);
		}
		int count = 0;
		if (c != null) {
			while (c.moveToNext()) {
				count = c.getInt(c.getColumnIndex("uuid_count"));
			}
			c.close();
		}
		return count;
	}

	/**
	 * Adds a row from the info's uuid, MAC and status; the _id comes from the provider.
	 */
	public void insert3(UuidInfo uuidInfo) {
		ContentValues values = new ContentValues();
		values.put("uuid", uuidInfo.uuid);
		values.put("bindmac", uuidInfo.bindMac);
		values.put("status", uuidInfo.status);
		context.getContentResolver().insert(CONTENT_URI, values);
	}

	/**
	 * Rewrites uuid, MAC and status on the row with the info's id and returns how many rows
	 * changed, 0 if that id is gone.
	 */
	public int update3(UuidInfo uuidInfo) {
		ContentValues values = new ContentValues();
		values.put("uuid", uuidInfo.uuid);
		values.put("bindmac", uuidInfo.bindMac);
		values.put("status", uuidInfo.status);

		String where = "_id=?";
		String[] whereArgs = {uuidInfo.id + ""};

		int ret = context.getContentResolver().update(CONTENT_URI, values, where, whereArgs);
		return ret;
	}

	public UuidInfo getFirstPending() {
		String where = "status=?";
		String[] whereArgs = {String.valueOf(1)};
		// The sort order carries a limit clause, so at most one row is read: the lowest _id with
		// status 1. Null means no such row is left.
		Cursor c = context.getContentResolver().query(CONTENT_URI, null, where, whereArgs, "_id asc limit 0, 1");
		List<UuidInfo> infos = new ArrayList<UuidInfo>();
		if (c != null) {
			while (c.moveToNext()) {
				UuidInfo info = new UuidInfo();
				info.id = c.getInt(c.getColumnIndex("_id"));
				info.uuid = c.getString(c.getColumnIndex("uuid"));
				info.bindMac = c.getString(c.getColumnIndex("bindmac"));
				info.status = c.getInt(c.getColumnIndex("status"));
				infos.add(info);
			}
			c.close();
		}
		return infos.isEmpty() ? null : infos.get(0);
	}

	public static Map getUuidMap(){
		return null;
	}
}
