/*
 * Persists UpdateInfo records through the content resolver at CONTENT_URI, using the up_model
 * column as the lookup key. queryByModel turns a row back into an UpdateInfo and insert4 adds a
 * row built from one. update4 and updateFileSize overwrite columns on every row whose up_model
 * matches. Column names are written out as literals in each method, so renaming a column means
 * changing it in all of them.
 */
package com.bririrex.app.sdk.update.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.update.model.UpdateInfo;
import com.bririrex.app.sdk.provider.BaseProviderColumns;
import com.bririrex.app.sdk.provider.MediaProvider;

import java.util.Map;

public class UpdateInfoDao extends BaseProviderColumns {

    /**
     * Provider URI for this table: the provider's base URI with the path segment vupdateinfo
     * appended. Every query, insert and update in this class targets it.
     */
    public static final Uri CONTENT_URI = MediaProvider.BASE_URI.buildUpon().appendPath("vupdateinfo")
            .build();

    public UpdateInfoDao(Context context) {
        super(context);
    }

    public static Map getUpdateMap() {
        return null;
    }

    /**
     * Writes only file_size, on every row whose up_model equals deviceID. It returns the number of
     * rows the resolver reports as changed, so 0 means no row exists for that model.
     */
    public int updateFileSize(String deviceID, long fileSize) {
        ContentValues values = new ContentValues();
        values.put("file_size", fileSize);
        int nClipItemID = context.getContentResolver().update(CONTENT_URI, values,
                "up_model=?",
                new String[] { deviceID });
        return nClipItemID;
    }

    public UpdateInfo queryByModel(String deviceID) {
        UpdateInfo info = null;
        // Rows are ordered by _id descending and only the first one is read. When several rows
        // share a model, the one with the largest _id wins; for example, ids 3 and 7 yield 7.
        Cursor cursor = context.getContentResolver().query(CONTENT_URI, null,
                "up_model=?", new String[] { deviceID },
                "_id desc");
        // A null cursor or an empty result leaves info null, and that null is what the caller
        // receives.
        if (cursor != null) {
            if (cursor.moveToNext()) {
                info = new UpdateInfo();
                info.dbId = cursor.getInt(cursor.getColumnIndex("_id"));
                info.model = cursor
                        .getString(cursor.getColumnIndex("up_model"));
                info.version = cursor.getString(cursor
                        .getColumnIndex("up_version"));
                info.des = cursor.getString(cursor.getColumnIndex("up_des"));
                info.downloadUrl = cursor.getString(cursor
                        .getColumnIndex("download_url"));
                info.localFilePath = cursor.getString(cursor
                        .getColumnIndex("local_path"));
                info.fileName = cursor.getString(cursor
                        .getColumnIndex("file_name"));
                info.fileSize = cursor.getLong(cursor
                        .getColumnIndex("file_size"));
                info.blockId = cursor.getString(cursor
                        .getColumnIndex("block_id"));
                info.blockDownSize = cursor.getString(cursor
                        .getColumnIndex("block_down_size"));
                info.md5Code = cursor.getString(cursor
                        .getColumnIndex("md5_code"));
                // Only a stored 1 maps to true; 0 or any other integer gives false. This matches
                // the 1/0 encoding written by insert4 and update4.
                info.isDownload = cursor.getInt(cursor
                        .getColumnIndex("is_download")) == 1 ? true : false;
                info.updateType = cursor.getInt(cursor
                        .getColumnIndex("dev_type"));
            }
            cursor.close();
        }
        return info;
    }

    /**
     * Adds a new row with the same twelve columns that update4 writes. It does not look for an
     * existing row with this model first.
     */
    public void insert4(UpdateInfo info) {
        ContentValues values = new ContentValues();
        values.put("up_model", info.model);
        values.put("up_version", info.version);
        values.put("up_des", info.des);
        values.put("download_url", info.downloadUrl);
        values.put("local_path", info.localFilePath);
        values.put("file_name", info.fileName);
        values.put("file_size", info.fileSize);
        values.put("block_id", info.blockId);
        values.put("block_down_size", info.blockDownSize);
        values.put("md5_code", info.md5Code);
        values.put("is_download", info.isDownload ? 1 : 0);
        values.put("dev_type", info.updateType);
        context.getContentResolver().insert(CONTENT_URI, values);
    }

    /**
     * Overwrites all twelve columns on every row whose up_model equals info.model, so this call
     * cannot change the model itself. It returns the changed-row count, which is 0 when no row has
     * that model.
     */
    public int update4(UpdateInfo info) {
        ContentValues values = new ContentValues();
        values.put("up_model", info.model);
        values.put("up_version", info.version);
        values.put("up_des", info.des);
        values.put("download_url", info.downloadUrl);
        values.put("local_path", info.localFilePath);
        values.put("file_name", info.fileName);
        values.put("file_size", info.fileSize);
        values.put("block_id", info.blockId);
        values.put("block_down_size", info.blockDownSize);
        values.put("md5_code", info.md5Code);
        values.put("is_download", info.isDownload ? 1 : 0);
        values.put("dev_type", info.updateType);
        int nClipItemID = context.getContentResolver().update(CONTENT_URI, values,
                "up_model=?",
                new String[] { info.model });
        return nClipItemID;
    }

}
