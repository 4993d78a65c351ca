/*
 * Stores and looks up media file records through the content resolver at MEDIA_URI, one row per
 * local file path, with flag columns such as fave, is_new, is_deleted and is_down_finish. Most
 * queries keep only rows with is_deleted 0 and is_down_finish 1, sort them by create_date newest
 * first, and pass their cursor through cursorToMediaList. That helper checks each path on disk and
 * cleans up rows whose files are missing, so reading can also write to the provider. Inserts and
 * deletes also ask the system media scanner to rescan the path when the brand setting is DDPai.
 */
package com.bririrex.app.sdk.bz.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bririrex.app.sdk.CameraBrand;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.provider.BaseProviderColumns;
import com.bririrex.app.sdk.provider.MediaProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaFileDao extends BaseProviderColumns {

	/**
	 * Child path "vimage" of the provider's content URI; all reads and writes in this class go to
	 * it.
	 */
	public static final Uri MEDIA_URI = MediaProvider.CONTENT_URI.buildUpon().appendPath("vimage").build();
	
	public MediaFileDao(Context context) {
		super(context);
	}


	public static Map getDefaultColumns() {
		return null;
	}

	/**
	 * Finds rows by exact file_path and rewrites every other stored column from the item.
	 * file_path itself is not written, and _id is neither matched nor changed. Returns the number
	 * of updated rows, 0 if the path is unknown.
	 */
	public int updateMediaByPath(PhotoItem item) {
		ContentResolver resolver = context.getContentResolver();

		ContentValues values = new ContentValues();
		
		
		values.put("file_size", item.fileSize);
		values.put("file_type", item.type);
		values.put("album_id", item.albumsId);
		// Booleans are stored as 1 or 0, which matches the == 1 tests in cursorToMediaList.
		values.put("is_new", item.isNew ? 1 : 0);
		values.put("fave", item.isFave ? 1 : 0);
		values.put("is_deleted", item.isDeleted ? 1 : 0);
		// isSynced lives in is_down_finish, which every visible-media filter here requires to be
		// 1.
		values.put("is_down_finish", item.isSynced ? 1 : 0);
		values.put("location", item.location);
		values.put("longitude", item.longitude);
		values.put("latitude", item.latitude);
		values.put("create_date", item.createTime);
		values.put("attachVideoName", item.attachVideoUrl);
		
		return resolver.update(MEDIA_URI, values, "file_path=?", new String[]{item.localPath});

	}
	/**
	 * 查询所有的媒体
	 **/
	public List<PhotoItem> queryAllMedia() {
		ContentResolver resolver = context.getContentResolver();

		// There is no selection, so deleted and unfinished rows come back too, unlike the filtered
		// queries below.
		Cursor cursor = resolver.query(MEDIA_URI, null, null, null, "create_date desc");
		return cursorToMediaList(cursor);
	}

	/**
	 * 查询收藏的媒体 
	 **/
	public List<PhotoItem> queryByFave(boolean fave) {
		ContentResolver resolver = context.getContentResolver();

		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=? and fave=?",
				new String[] { "0", "1", String.valueOf(fave ? 1 : 0) }, "create_date desc");
		return cursorToMediaList(cursor);
	}
	public List<PhotoItem> queryFaveLimited(boolean fave, int size) {
		// A size of 0 or less becomes 1, so the limit clause never asks for zero or a negative
		// number of rows.
		if(size <= 0) {
			size = 1;
		}
		ContentResolver resolver = context.getContentResolver();

		// The limit is appended to the sort order string, so size 5 gives "create_date desc limit
		// 0, 5". It acts as a limit only where the provider passes the sort order into its SQL.
		// Rows with missing files are dropped afterwards, so fewer than size items can come back.
		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=? and fave=?",
				new String[] { "0", "1", String.valueOf(fave ? 1 : 0) }, "create_date desc limit 0, " + size);
		return cursorToMediaList(cursor);
	}
	
	/** 查询最新的已下载且未删除的媒体（限定数量）**/
	public List<PhotoItem> queryRecentVisible(int size) {
		
		
		if(size <= 0) {
			size = 1;
		}
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=?",
				new String[] { "0", "1"}, "create_date desc limit 0, " + size);
		return cursorToMediaList(cursor);
	}
	
	/** 查询所有已下载且未删除的媒体 **/
	public List<PhotoItem> queryRecent() {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=?",
				new String[] { "0", "1"}, "create_date desc");
		return cursorToMediaList(cursor);
	}

	/**
	 * 查询不同类型的数据
	 **/
	public List<PhotoItem> queryByType(int type) {
		ContentResolver resolver = context.getContentResolver();

		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=? and file_type=?",
				new String[] { "0", "1", String.valueOf(type) }, "create_date desc");
		return cursorToMediaList(cursor);
	}
	public List<PhotoItem> queryByTypeLimited(int type, int size) {
		
		if(size <= 0) {
			size = 1;
		}
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=? and file_type=?",
				new String[] { "0", "1", String.valueOf(type) }, "create_date desc limit 0, " + size);
		return cursorToMediaList(cursor);
	}
	/**
	 * 查询带有其相册id的数据
	 **/
	public List<PhotoItem> queryByAlbum(int albumId) {
		ContentResolver resolver = context.getContentResolver();

		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=? and album_id=?",
				new String[] { "0","1", String.valueOf(albumId) }, "create_date desc");

		return cursorToMediaList(cursor);
	}
	public List<PhotoItem> queryAlbumLimited(int albumId, int size) {
		if(size <= 0) {
			size = 1;
		}
		ContentResolver resolver = context.getContentResolver();

		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=? and album_id=?",
				new String[] { "0","1", String.valueOf(albumId) },  "create_date desc limit 0, " + size);
		return cursorToMediaList(cursor);
	}

	/**
	 * 查询是不是存了
	 * 
	 **/
	public boolean existsByPath(String localPath) {
		ContentResolver resolver = context.getContentResolver();
		// A LIKE pattern with % on both ends matches any file_path that contains localPath. For
		// example, "a.jpg" also matches "/x/data.jpg". Any % or _ inside localPath acts as a
		// wildcard.
		String where = "file_path LIKE ?";
		// Only file_path is projected. Unlike the list queries, this neither checks the file on
		// disk nor filters out deleted rows.
		Cursor cursor = resolver.query(MEDIA_URI, new String[] { "file_path" }, where, new String[] { "%" + localPath + "%" },
				"create_date desc limit 0, 1");
		if (cursor != null) {
			boolean has = cursor.moveToNext();
			cursor.close();
			return has;
		} else {
			return false;
		}
	}
	/**
	 * Uses the same substring match, but goes through cursorToMediaList, so the file must exist on
	 * disk. With no sort order, the first surviving row is returned, or null if none survives.
	 */
	public PhotoItem findByPathLike(String localPath) {
		ContentResolver resolver = context.getContentResolver();
		String where = "file_path LIKE ?";
		List<PhotoItem> list = cursorToMediaList(resolver.query(MEDIA_URI, null, where, new String[] { "%" + localPath + "%" },null));
		return list.isEmpty()? null :list.get(0);
	}
	/**
	 * 查询相册的文件数量
	 * */
	public int countInAlbum(int albumId) {
		ContentResolver resolver = context.getContentResolver();
		// count(*) is aliased to my_number so that getColumnIndex can find it by name.
		String[] columns = { "count(*) as my_number"};
		Cursor cursor = resolver.query(MEDIA_URI, columns, "is_deleted=? and is_down_finish=? and album_id=?", new String[] { "0", "1", String.valueOf(albumId) }, null);
		int number = 0;
		if (cursor != null) {
			// A count query yields one row. number stays 0 when the cursor is null or empty.
			while (cursor.moveToNext()) {
				number = cursor.getInt(cursor.getColumnIndex("my_number"));
			}
			cursor.close();
		}
		return number;
	}
	/**
	 * 根据类型 查询文件数量
	 * */
	public int countByType(int file_type) {
		ContentResolver resolver = context.getContentResolver();
		String[] columns = { "count(*) as my_number"};
		Cursor cursor = resolver.query(MEDIA_URI, columns, "is_deleted=? and is_down_finish=? and file_type=?", new String[] { "0", "1", String.valueOf(file_type) }, null);
		int number = 0;
		if (cursor != null) {
			while (cursor.moveToNext()) {
				number = cursor.getInt(cursor.getColumnIndex("my_number"));
			}
			cursor.close();
		}
		return number;
	}
	public int countVisible() {
		ContentResolver resolver = context.getContentResolver();
		String[] columns = { "count(*) as my_number"};
		Cursor cursor = resolver.query(MEDIA_URI, columns, "is_deleted=? and is_down_finish=?", new String[] { "0", "1" }, null);
		int number = 0;
		if (cursor != null) {
			while (cursor.moveToNext()) {
				number = cursor.getInt(cursor.getColumnIndex("my_number"));
			}
			cursor.close();
		}
		return number;
	}
	/**
	 * Counts the rows that queryByFave would list with the same flag. That list also drops rows
	 * whose files are missing, so the two numbers can differ.
	 */
	public int countFave(boolean fave) {
		ContentResolver resolver = context.getContentResolver();
		String[] columns = { "count(*) as my_number"};
		Cursor cursor = resolver.query(MEDIA_URI, columns, "is_deleted=? and is_down_finish=? and fave=?", new String[] { "0", "1", String.valueOf(fave ? 1 : 0) }, null);
		int number = 0;
		if (cursor != null) {
			while (cursor.moveToNext()) {
				number = cursor.getInt(cursor.getColumnIndex("my_number"));
			}
			cursor.close();
		}
		return number;
	}
	/**
	 * 插入媒体文件
	 **/
	public void insertMedia(PhotoItem item) {

		ContentResolver resolver = context.getContentResolver();

		ContentValues values = new ContentValues();
		values.put("file_path", item.localPath);
		values.put("file_size", item.fileSize);
		values.put("file_type", item.type);
		values.put("album_id", item.albumsId);
		values.put("is_new", item.isNew? 1 : 0);
		values.put("fave", item.isFave ? 1 : 0);
		values.put("is_deleted", item.isDeleted ? 1 : 0);
		values.put("is_down_finish", item.isSynced ? 1 : 0);
		values.put("location", item.location);
		values.put("longitude", item.longitude);
		values.put("latitude", item.latitude);
		values.put("create_date", item.createTime);
		values.put("attachVideoName", item.attachVideoUrl);
		resolver.insert(MEDIA_URI, values);
		// For the DDPai brand setting, the path is also handed to the system media scanner with no
		// MIME types and no callback. The scan runs asynchronously after the insert.
		if(SdkConfig.LanguageCodes == CameraBrand.DDPai) {
			MediaScannerConnection.scanFile(context, new String[]{item.localPath}, null, null);
		}
		
	}

	/**
	 * 更新媒体的文件
	 **/
	public int updateMedia(PhotoItem item) {
		ContentResolver resolver = context.getContentResolver();

		ContentValues values = new ContentValues();
		values.put("file_path", item.localPath);
		values.put("file_size", item.fileSize);
		values.put("file_type", item.type);
		values.put("album_id", item.albumsId);
		values.put("is_new", item.isNew ? 1 : 0);
		values.put("fave", item.isFave ? 1 : 0);
		values.put("is_deleted", item.isDeleted ? 1 : 0);
		values.put("is_down_finish", item.isSynced ? 1 : 0);
		values.put("location", item.location);
		values.put("longitude", item.longitude);
		values.put("latitude", item.latitude);
		values.put("create_date", item.createTime);
		values.put("attachVideoName", item.attachVideoUrl);
		
		return resolver.update(MEDIA_URI, values, "_id=?", new String[]{item.id+""});
		
	}
	/**
	 * Every row whose file_path equals from exactly gets to as its new path; returns how many rows
	 * changed.
	 */
	public int updateFilePath(String from, String to) {
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("file_path", to);
		
		return resolver.update(MEDIA_URI, values, "file_path=?", new String[]{from});
	}
	/**
	 * 更新是否已删除
	 **/
	public int markDeleted(int id, boolean deleted) {
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("is_deleted", deleted ? 1 : 0);
		return resolver.update(MEDIA_URI, values, "_id=?", new String[] { String.valueOf(id) });
	}

	/**
	 * 通过本地路径删除数据
	 **/
	public int deleteByPath(String localPath) {
		ContentResolver resolver = context.getContentResolver();
		// Removes rows outright by exact path; cursorToMediaList also calls this for missing files
		// whose type is not 0.
		int deletes =  resolver.delete(MEDIA_URI, "file_path=?", new String[] { localPath });
		
		if(SdkConfig.LanguageCodes == CameraBrand.DDPai) {
			MediaScannerConnection.scanFile(context, new String[]{localPath}, null, null);
		}
		return deletes;
		
	}

	/**
	 * 根据条件取出一条数据（最新的）
	 **/

	public PhotoItem findByPath(String localPath) {
		PhotoItem item = null;
		if (localPath != null) {
			ContentResolver resolver = context.getContentResolver();

			Cursor cursor = resolver.query(MEDIA_URI, null, "file_path=?", new String[] { localPath },
					"create_date desc limit 0, 1");

			List<PhotoItem> list = cursorToMediaList(cursor);
			if(!list.isEmpty()) {
				item = list.get(0);
			}
		}
		return item;
	}
	public PhotoItem findLatestInAlbum(int albumId) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=? and album_id=?", new String[] { "0", "1", String.valueOf(albumId) }, "create_date desc limit 0, 1");
		List<PhotoItem> list = cursorToMediaList(cursor);
		return list.isEmpty()? null :list.get(0);
	}
	public PhotoItem findLatest() {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=?", new String[]{ "0", "1"}, "create_date desc limit 0, 1");
		List<PhotoItem> list = cursorToMediaList(cursor);
		return list.isEmpty()? null :list.get(0);
	}
	public PhotoItem findLatestByType(int fileType) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=? and file_type=?", new String[]{ "0", "1",String.valueOf(fileType)}, "create_date desc limit 0, 1");
		List<PhotoItem> list = cursorToMediaList(cursor);
		return list.isEmpty()? null :list.get(0);
	}
	public PhotoItem findLatestFave(boolean fave) {
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MEDIA_URI, null, "is_deleted=? and is_down_finish=? and fave=?", new String[]{ "0", "1", String.valueOf(fave ? 1 : 0)}, "create_date desc limit 0, 1");
		List<PhotoItem> list = cursorToMediaList(cursor);
		return list.isEmpty()? null :list.get(0);
	}
	/**
	 * 遍历数据表
	 **/
	private List<PhotoItem> cursorToMediaList(Cursor cursor) {
		List<PhotoItem> list = new ArrayList<PhotoItem>();
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					// Path, type and _id are read before the existence test because the cleanup
					// branch needs them.
					String path = cursor.getString(cursor.getColumnIndex("file_path"));
					int type = cursor.getInt(cursor.getColumnIndex("file_type"));
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					
					// file_path must be non-null here, since new File(null) throws a
					// NullPointerException.
					if(new File(path).exists()) {
						PhotoItem item = new PhotoItem();
						item.localPath = path;
						item.type = type;
						item.id = id;
						item.fileSize = cursor.getLong(cursor.getColumnIndex("file_size"));
						item.albumsId = cursor.getInt(cursor.getColumnIndex("album_id"));
						item.isNew = cursor.getInt(cursor.getColumnIndex("is_new")) == 1;
						item.isFave = cursor.getInt(cursor.getColumnIndex("fave")) == 1;
						item.isDeleted = cursor.getInt(cursor.getColumnIndex("is_deleted")) == 1;
						item.isSynced = cursor.getInt(cursor.getColumnIndex("is_down_finish")) == 1;
						
						item.location = cursor.getString(cursor.getColumnIndex("location"));
								
						item.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
						item.latitude = cursor.getString(cursor.getColumnIndex("latitude"));
						item.createTime = cursor.getLong(cursor.getColumnIndex("create_date"));
						item.attachVideoUrl = cursor.getString(cursor.getColumnIndex("attachVideoName"));
						item.updateMetaInfo();
						list.add(item);
					} else {
						if(type == 0) {
							markDeleted(id, true);
						} else {
							deleteByPath(path);
						}
					}
					
				}
			} finally {
				cursor.close();
			}
		}
		return list;
	}
	/**
	 * Returns the file_path of every row, deleted and unfinished ones included, without checking
	 * the disk or removing anything.
	 */
	public ArrayList<String> listAllPaths() {
		
		ArrayList<String> list = new ArrayList<String>();
		
		ContentResolver resolver = context.getContentResolver();

		Cursor cursor = resolver.query(MEDIA_URI, new String[]{"file_path"}, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String path = cursor.getString(cursor.getColumnIndex("file_path"));
				list.add(path);
			}
			cursor.close();
		}
		return list;
	}

}
