/*
 * Reads and writes video records in a content-provider table at VIDEO_URI, using the context
 * inherited from BaseProviderColumns. Most list and find methods filter on is_deleted=0 and
 * is_down_finish=1, sort newest create_date first, and pass the cursor to readFiles. readFiles
 * turns rows into VideoItem objects and also repairs rows whose file has gone from disk, so a read
 * can write to the table. Write methods copy VideoItem fields into the matching columns. The count
 * and path-only methods read the cursor directly, so they skip that repair step.
 */
package com.bririrex.app.sdk.bz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.CameraBrand;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.provider.BaseProviderColumns;
import com.bririrex.app.sdk.provider.MediaProvider;
import com.bririrex.app.sdk.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFileDao extends BaseProviderColumns {

    /**
     * The provider's content URI with the path segment "vvideo" appended; every query, insert,
     * update and delete in this class targets it.
     */
    public static final Uri VIDEO_URI = MediaProvider.CONTENT_URI.buildUpon().appendPath("vvideo").build();

    public VideoFileDao(Context context) {
        super(context);
    }

    /**
     * Changes only file_path, on every row whose path equals oldPath exactly, and returns the
     * number of rows changed; no other column is touched.
     */
    public int updateFilePath(String oldPath, String newPath) {
        ContentValues values = new ContentValues();
        values.put("file_path", newPath);
        String where = "file_path=?";
        String[] whereArgs = new String[]{oldPath};
        return context.getContentResolver().update(VIDEO_URI, values, where, whereArgs);
    }

    /**
     * 从日期范围获取最新的视频
     *
     * @return 最新一个的视频
     */
    public VideoItem findLatestInRange(long createDateFirst, long createDateLast) {
        // Both date bounds are inclusive: with first=100 and last=200, rows dated 100 and 200 both
        // match.
        String where = "is_deleted=? and create_date>=? and create_date<=?";
        String[] whereArgs = new String[]{"0", String.valueOf(createDateFirst), String.valueOf(createDateLast)};
        // The limit clause is carried in the sort-order argument, after the ordering, so at most
        // the single newest row is asked for.
        String order = "create_date desc limit 0, 1";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        // Only one row was fetched, so if readFiles drops it because its file is missing, null is
        // returned even when older matching rows exist.
        List videoItems = readFiles(cursor);
        if(!videoItems.isEmpty()){
            return (VideoItem) videoItems.get(0);
        }
        return null;
    }

    /**
     * 从路径获取视频信息
     */
    public VideoItem findByPath(String path) {
        VideoItem item = null;
        // A null path returns null without querying. No is_deleted filter is applied, so a row
        // marked deleted is still found.
        if (path != null) {
            String where = "file_path=?";
            String[] whereArgs = new String[]{path};
            String order = "create_date desc limit 0, 1";
            Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
            List videoItems = readFiles(cursor);
            if(!videoItems.isEmpty()){
                item = (VideoItem) videoItems.get(0);
            }

        }
        return item;
    }

    /**
     * 列出已完成的视频
     */
    public List listFinished(int limit) {
        // A limit of zero or below is raised to 1; for example, limit=-5 becomes "limit 0, 1". The
        // later *Limit methods use the same rule.
        limit = (limit > 0 ? limit : 1);
        String where = "is_deleted=? and is_down_finish=?";
        String[] whereArgs = new String[]{"0", "1"};
        String order = "create_date desc limit 0, " + limit;
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        return readFiles(cursor);
    }

    /**
     * 列出指定相册的视频
     */
    public List listByAlbumLimit(int albumsId, int limit) {
        limit = (limit > 0 ? limit : 1);
        String where = "is_deleted=? and is_down_finish=? and album_id=?";
        String[] whereArgs = new String[]{"0", "1", String.valueOf(albumsId)};
        String order = "create_date desc limit 0, " + limit;
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        return readFiles(cursor);
    }

    /**
     * 列出收藏夹的视频
     */
    public List listFaves(boolean isAlbum) {
        String where = "is_deleted=? and is_down_finish=? and fave=?";
        // isAlbum picks the exact fave value: true matches fave=1, and false matches fave=0, which
        // is the non-favourites rather than all rows.
        String[] whereArgs = new String[]{"0", "1", isAlbum ? "1" : "0"};
        String order = "create_date desc";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        return readFiles(cursor);
    }

    /**
     * 列出收藏夹的视频
     */
    public List listFavesLimit(boolean isAlbum, int limit) {
        limit = (limit > 0 ? limit : 1);
        String where = "is_deleted=? and is_down_finish=? and fave=?";
        String[] whereArgs = new String[]{"0", "1", isAlbum ? "1" : "0"};
        String order = "create_date desc limit 0, " + limit;
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        return readFiles(cursor);
    }

    /**
     * Drains the cursor into a list of VideoItem, one per row whose file exists, and closes it. A
     * null cursor gives an empty list. Missing files are handled before the item is built, so
     * callers never see them, but each such row is written back to the provider during the read.
     */
    private List readFiles(Cursor cursor) {
        List list = new ArrayList();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndex("file_path"));
                    // The numeric file_type decides the clean-up below: type 0 only gets its
                    // deleted flag set, while any other type loses its record.
                    int type = cursor.getInt(cursor.getColumnIndex("file_type"));
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));

                    //不存在的文件: 类型0只标记删除, 其他类型直接删除记录
                    File currentParent = new File(filePath);
                    if (!currentParent.exists()) {
                        if (type == 0) {
                            this.setDeleted(id, true);
                        } else {
                            // deleteByPath matches on path rather than id, so every row sharing
                            // this path is removed. Under the DDPai setting it also starts a media
                            // scan.
                            this.deleteByPath(filePath);
                        }
                        continue;
                    }

                    VideoItem item = new VideoItem();
                    item.id = id;
                    item.localPath = filePath;
                    item.type = type;
                    item.fileSize = cursor.getLong(cursor.getColumnIndex("file_size"));
                    item.albumsId = cursor.getInt(cursor.getColumnIndex("album_id"));
                    // Integer flags count as true only when exactly 1, so a stored 2 reads as
                    // false.
                    item.isNew = (cursor.getInt(cursor.getColumnIndex("new")) == 1 ? true : false);
                    item.isFave = (cursor.getInt(cursor.getColumnIndex("fave")) == 1 ? true : false);
                    item.isDeleted = (cursor.getInt(cursor.getColumnIndex("is_deleted")) == 1 ? true : false);
                    // The is_down_finish column backs the item's isSynced field; insert2 and
                    // update2 write it back the same way.
                    item.isSynced = (cursor.getInt(cursor.getColumnIndex("is_down_finish")) == 1 ? true : false);
                    item.location = cursor.getString(cursor.getColumnIndex("location"));
                    item.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    item.latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    item.createTime = cursor.getLong(cursor.getColumnIndex("create_date"));
                    item.codeRate = cursor.getInt(cursor.getColumnIndex("codeRate"));
                    //视频的时长
                    long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                    item.durationMs = duration;
                    // The display name comes from the stored path, not from a column, so after
                    // updateFilePath the name follows the new path on the next read.
                    item.name = FileUtils.getFileName(item.localPath);
                    item.generateThumbnail();
                    list.add(item);
                }
            } finally {
                // The cursor is closed whether or not the loop runs to the end.
                cursor.close();
            }
        }


        return list;
    }


    /**
     * 获取数据库指定字段的数据类型集合
     */
    public static Map getColumnTypes() {
        // Maps column name to SQL type. Only duration→BIGINT is listed, and a new HashMap is built
        // on each call, so callers may change it freely.
        Map columns = new HashMap();
        columns.put("duration", "BIGINT");
        return columns;
    }

    public List listAll() {
        // There is no selection, so deleted and unfinished rows are included too. Each one still
        // goes through readFiles, so this call repairs rows for missing files across the whole
        // table.
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, null, null, "create_date desc");
        return readFiles(cursor);
    }

    public List listByAlbum(int albumsId) {
        String where = "is_deleted=? and is_down_finish=? and album_id=?";
        String[] whereArgs = new String[]{"0", "1", String.valueOf(albumsId)};
        String order = "create_date desc";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        return readFiles(cursor);
    }

    public List listByTypeLimit(int type, int limit) {
        limit = (limit > 0 ? limit : 1);
        // The type is compared as its decimal string, for example "2".
        String where = "is_deleted=? and is_down_finish=? and file_type=?";
        String[] whereArgs = new String[]{"0", "1", String.valueOf(type)};
        String order = "create_date desc limit 0, " + limit;
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        return readFiles(cursor);
    }

    /**
     * 插入一条视频信息
     */
    public void insert2(VideoItem item) {
        // Writes every VideoItem field except id. The Uri returned by insert is discarded, so
        // item.id is not filled in by this call.
        ContentValues values = new ContentValues();
        values.put("file_path", item.localPath);
        values.put("file_size", item.fileSize);
        values.put("file_type", item.type);
        values.put("album_id", item.albumsId);
        values.put("new", item.isNew ? 1 : 0);
        values.put("fave", item.isFave ? 1 : 0);
        values.put("is_deleted", item.isDeleted ? 1 : 0);
        values.put("is_down_finish", item.isSynced ? 1 : 0);
        values.put("location", item.location);
        values.put("longitude", item.longitude);
        values.put("latitude", item.latitude);
        values.put("create_date", item.createTime);
        values.put("duration", item.durationMs);
        values.put("codeRate", item.codeRate);
        context.getContentResolver().insert(VIDEO_URI, values);
        // The media scan runs only under the DDPai setting; with a null callback its result is not
        // observed.
        if(SdkConfig.LanguageCodes == CameraBrand.DDPai){
            MediaScannerConnection.scanFile(context, new String[]{item.localPath}, null, null);
        }
    }

    public int update2(VideoItem item) {
        ContentValues values = new ContentValues();
        // Unlike updateByPath, this writes file_path too, so it can move a record to a new path.
        values.put("file_path", item.localPath);
        values.put("file_size", item.fileSize);
        values.put("file_type", item.type);
        values.put("album_id", item.albumsId);
        values.put("new", item.isNew ? 1 : 0);
        values.put("fave", item.isFave ? 1 : 0);
        values.put("is_deleted", item.isDeleted ? 1 : 0);
        values.put("is_down_finish", item.isSynced ? 1 : 0);
        values.put("location", item.location);
        values.put("longitude", item.longitude);
        values.put("latitude", item.latitude);
        values.put("create_date", item.createTime);
        values.put("duration", item.durationMs);
        values.put("codeRate", item.codeRate);
        // Keyed on _id, so item.id must hold the row's real id, such as one read back through
        // readFiles; the return value is the number of rows changed.
        String where = "_id=?";
        String[] selectionArgs = new String[]{item.id + ""};
        return context.getContentResolver().update(VIDEO_URI, values, where, selectionArgs);
    }

    /**
     * 从路径删除文件
     */
    public int deleteByPath(String filePath) {
        // Removes every row whose path matches exactly. Under DDPai the path is scanned after the
        // delete, and the deleted-row count is returned.
        int result = context.getContentResolver().delete(VIDEO_URI,
                "file_path=?", new String[]{filePath});
        if(SdkConfig.LanguageCodes == CameraBrand.DDPai){
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
        }
        return result;
    }

    /**
     * 最新的一个收藏
     */
    public VideoItem findLatestFave(boolean isAlbum) {
        // Same filter as listFaves, but only the newest row is fetched; a missing file yields
        // null, as in findLatestInRange.
        String where = "is_deleted=? and is_down_finish=? and fave=?";
        String[] whereArgs = new String[]{"0", "1", isAlbum ? "1" : "0"};
        String order = "create_date desc limit 0, 1";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        List videoItems = readFiles(cursor);
        if(!videoItems.isEmpty()){
            return (VideoItem) videoItems.get(0);
        }
        return null;
    }

    /**
     * 设置视频的删除标记
     */
    public int setDeleted(int id, boolean deleted) {
        // Sets only the flag; the row stays in the table. Queries filtering on is_deleted=0 then
        // skip it until the flag is cleared again.
        ContentValues values = new ContentValues();
        values.put("is_deleted", deleted ? 1 : 0);
        String where = "_id=?";
        String[] whereArgs = new String[]{String.valueOf(id)};
        return context.getContentResolver().update(VIDEO_URI, values, where, whereArgs);
    }

    public int updateByPath(VideoItem item) {
        // file_path is the key here and is not rewritten. Every row with that exact path receives
        // the same values, and item.id is ignored.
        ContentValues values = new ContentValues();
        values.put("file_size", item.fileSize);
        values.put("file_type", item.type);
        values.put("album_id", item.albumsId);
        values.put("new", item.isNew ? 1 : 0);
        values.put("fave", item.isFave ? 1 : 0);
        values.put("is_deleted", item.isDeleted ? 1 : 0);
        values.put("is_down_finish", item.isSynced ? 1 : 0);
        values.put("location", item.location);
        values.put("longitude", item.longitude);
        values.put("latitude", item.latitude);
        values.put("create_date", item.createTime);
        values.put("duration", item.durationMs);
        values.put("codeRate", item.codeRate);
        String where = "file_path=?";
        String[] selectionArgs = new String[]{item.localPath};
        return context.getContentResolver().update(VIDEO_URI, values, where, selectionArgs);
    }

    /**
     * 统计收藏数目
     */
    public int countFaves(boolean isAlbum) {
        int count = 0;
        String where = "is_deleted=? and is_down_finish=? and fave=?";
        String[] whereArgs = new String[]{"0", "1", isAlbum ? "1" : "0"};
        // count(*) is aliased to my_number and read by that name below. If the cursor is null or
        // empty, the method returns 0.
        String[] select = new String[]{"count(*) as my_number"};
        // This cursor does not pass through readFiles, so rows whose file is missing are still
        // counted, and the result can differ from listFaves(isAlbum).size().
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, select, where, whereArgs, null);
        if (cursor != null) {
            // An aggregate query yields one row; the loop keeps the last value read.
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("my_number"));
            }
            cursor.close();
        }
        return count;
    }

    /**
     * 获取指定相册的最新一个视频
     */
    public VideoItem findLatestByAlbum(int albumsId) {
        // Same album filter as listByAlbum, but only the single newest row is requested.
        String where = "is_deleted=? and is_down_finish=? and album_id=?";
        String[] whereArgs = new String[]{"0", "1", String.valueOf(albumsId)};
        String order = "create_date desc limit 0, 1";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        List videoItems = readFiles(cursor);
        if(!videoItems.isEmpty()){
            return (VideoItem) videoItems.get(0);
        }
        return null;
    }

    /**
     * 从路径获取视频信息
     */
    public VideoItem findByPathLike(String path) {
        String where = "file_path LIKE ?";
        // The path is wrapped in % for a substring match; % or _ inside the path also act as LIKE
        // wildcards. There is no deleted filter and no ordering, so which match comes first
        // depends on the provider. readFiles repairs every match whose file is missing.
        String[] whereArgs = new String[]{"%" + path + "%"};
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, null);
        List videoItems = readFiles(cursor);
        if(!videoItems.isEmpty()){
            return (VideoItem) videoItems.get(0);
        }
        return null;
    }

    public List listFinishedAll() {
        // Same filter as listFinished, with no row limit.
        String where = "is_deleted=? and is_down_finish=?";
        String[] whereArgs = new String[]{"0", "1"};
        String order = "create_date desc";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        return readFiles(cursor);
    }

    public int countByAlbum(int albumsId) {
        int count = 0;
        String where = "is_deleted=? and is_down_finish=? and album_id=?";
        String[] whereArgs = new String[]{"0", "1", String.valueOf(albumsId)};
        // Counts by album directly from the cursor, so files missing on disk are still counted, as
        // in countFaves.
        String[] select = new String[]{"count(*) as my_number"};
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, select, where, whereArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("my_number"));
            }
            cursor.close();
        }
        return count;
    }

    /**
     * 列出指定类型
     */
    public List listByType(int filetype) {
        // Same filter as listByTypeLimit, with no row limit.
        String where = "is_deleted=? and is_down_finish=? and file_type=?";
        String[] whereArgs = new String[]{"0", "1", String.valueOf(filetype)};
        String order = "create_date desc";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        return readFiles(cursor);
    }

    /**
     * 最新的一个视频
     */
    public VideoItem findLatestFinished() {
        String where = "is_deleted=? and is_down_finish=?";
        String[] whereArgs = new String[]{"0", "1"};
        // Only the newest finished row is fetched, so a missing file gives null rather than the
        // next row.
        String order = "create_date desc limit 0, 1";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        List videoItems = readFiles(cursor);
        if(!videoItems.isEmpty()){
            return (VideoItem) videoItems.get(0);
        }
        return null;
    }

    public boolean existsByPathLike(String path) {
        boolean result = false;
        String where = "file_path LIKE ?";
        String[] whereArgs = new String[]{"%" + path + "%"};
        // Only file_path is projected, and readFiles is not used, so this returns true even when
        // the file is gone or the row is marked deleted. A row merely has to exist.
        String[] select = new String[]{"file_path"};
        String order = "create_date desc limit 0, 1";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, select, where, whereArgs, order);
        if (cursor != null) {
            result = cursor.moveToNext();
            cursor.close();
        }
        return result;
    }

    //统计已完成的数目
    public int countFinished() {
        int count = 0;
        String where = "is_deleted=? and is_down_finish=?";
        String[] whereArgs = new String[]{"0", "1"};
        String[] select = new String[]{"count(*) as my_number"};
        // Counts straight from the cursor, so it can exceed the number of items listFinishedAll
        // returns when files are missing.
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, select, where, whereArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("my_number"));
            }
            cursor.close();
        }
        return count;
    }

    public VideoItem findLatestByType(int videoType) {
        // Filters like countByType, but returns the newest matching item after the readFiles
        // check.
        String where = "is_deleted=? and is_down_finish=? and file_type=?";
        String[] whereArgs = new String[]{"0", "1", String.valueOf(videoType)};
        String order = "create_date desc limit 0, 1";
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, null, where, whereArgs, order);
        List videoItems = readFiles(cursor);
        if(!videoItems.isEmpty()){
            return (VideoItem) videoItems.get(0);
        }
        return null;
    }

    public ArrayList listAllPaths() {
        ArrayList list = new ArrayList();
        String[] select = new String[]{"file_path"};
        // Returns the raw file_path of every row, including deleted and unfinished ones, without
        // checking that the file exists and in no set order.
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, select, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndex("file_path"));
                list.add(filePath);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 统计指定类型的已完成数目
     */
    public int countByType(int videoType) {
        int count = 0;
        String where = "is_deleted=? and is_down_finish=? and file_type=?";
        String[] whereArgs = new String[]{"0", "1", String.valueOf(videoType)};
        String[] select = new String[]{"count(*) as my_number"};
        // Same counting rule as countFinished, with file_type also compared as a string.
        Cursor cursor = context.getContentResolver().query(VIDEO_URI, select, where, whereArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("my_number"));
            }
            cursor.close();
        }
        return count;
    }
}
