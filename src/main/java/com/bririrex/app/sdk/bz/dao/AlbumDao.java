/*
 * Reads and writes album rows through the content resolver at ALBUM_URI. The three query methods
 * share one row-to-Album mapping over the columns _id, album_name, device_name and create_date.
 * Each returns an empty list, never null, when the resolver returns no cursor. Inserts and updates
 * write the same three non-id columns, and updates match rows on _id.
 */
package com.bririrex.app.sdk.bz.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.cache.model.Album;
import com.bririrex.app.sdk.provider.BaseProviderColumns;
import com.bririrex.app.sdk.provider.MediaProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlbumDao extends BaseProviderColumns{
	
	/**
	 * Built once at class load by appending the segment "valbum" to MediaProvider.CONTENT_URI;
	 * every query, insert and update here targets it.
	 */
	public static final Uri ALBUM_URI = MediaProvider.CONTENT_URI.buildUpon().appendPath("valbum").build();
	
	public AlbumDao(Context context) {
		super(context);
	}
	
	public static Map getDefaultColumns() {
		return null;
	}
	
	/**
	 * 查询所有的相册 
	 **/
	
	public List<Album> queryAllAlbums(){
		List<Album> list = new ArrayList<Album>();
		ContentResolver resolver = context.getContentResolver();
		
		// A null projection, selection and sort order ask for every column of every row, in the
		// provider's default order.
		Cursor cursor = resolver.query(ALBUM_URI, null, null , null ,null);
		if (cursor!=null) {
			while (cursor.moveToNext()) {
				Album album = new Album();
				// These four column names must be present in the result, since each value is read
				// by the index getColumnIndex finds for its name.
				album.id =  cursor.getInt(cursor.getColumnIndex("_id"));
				album.albumName= cursor.getString(cursor.getColumnIndex("album_name"));
				album.deviceName=cursor.getString(cursor.getColumnIndex("device_name"));
				album.createDate =cursor.getLong(cursor.getColumnIndex("create_date"));
				list.add(album);
			}
			cursor.close();
		}
		return list;
	}
	/**
	 * 按照id 查询相册 
	 **/
	public List<Album> queryAlbumsById(int albumId){
		List<Album> list = new ArrayList<Album>();
		ContentResolver resolver = context.getContentResolver();
		
		// albumId is bound as its decimal string, so 7 becomes "7"; an empty list means no row has
		// that _id.
		Cursor cursor = resolver.query(ALBUM_URI, null, "_id=?" , new String[]{""+albumId} ,"_id desc");
		if (cursor!=null) {
			while (cursor.moveToNext()) {
				Album album = new Album();
				album.id =  cursor.getInt(cursor.getColumnIndex("_id"));
				album.albumName= cursor.getString(cursor.getColumnIndex("album_name"));
				album.deviceName=cursor.getString(cursor.getColumnIndex("device_name"));
				album.createDate =cursor.getLong(cursor.getColumnIndex("create_date"));
				list.add(album);
			}
			cursor.close();
		}
		return list;
	}
	/**
	 * 按照设备名 查询相册  
	 **/
	public List<Album> queryAlbumsByDevice(String deviceId){
		List<Album> list = new ArrayList<Album>();
		ContentResolver resolver = context.getContentResolver();
		
		// The argument is compared exactly with the device_name column, and matches are sorted by
		// _id, highest first.
		Cursor cursor = resolver.query(ALBUM_URI, null, "device_name=?" , new String[]{deviceId} ,"_id desc");
		if (cursor!=null) {
			while (cursor.moveToNext()) {
				Album album = new Album();
				album.id =  cursor.getInt(cursor.getColumnIndex("_id"));
				album.albumName= cursor.getString(cursor.getColumnIndex("album_name"));
				album.deviceName=cursor.getString(cursor.getColumnIndex("device_name"));
				album.createDate =cursor.getLong(cursor.getColumnIndex("create_date"));
				list.add(album);
			}
			cursor.close();
		}
		return list;
	}
	
	/**
	 * 插入相册
	 **/
	public void insertAlbum(Album album) {
		ContentResolver resolver = context.getContentResolver();
		
		// No _id is put, so the provider assigns one; album.id is neither sent nor set from the
		// result of insert.
		ContentValues values = new ContentValues();
		
		values.put("album_name", album.albumName);
		values.put("device_name", album.deviceName);
		values.put("create_date", album.createDate);
		resolver.insert(ALBUM_URI, values);
	}
	
	/**
	 * 更新相册
	 **/
	public int updateAlbum(Album album) {
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("album_name", album.albumName);
		values.put("device_name", album.deviceName);
		values.put("create_date", album.createDate);
		
		// All three columns are overwritten from the Album, nulls included. Returns the number of
		// rows the provider reports as changed, which is 0 when no row has album.id.
		return  resolver.update(ALBUM_URI, values, "_id=?", new String[]{""+album.id}); 
	}
}
