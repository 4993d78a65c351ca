/*
 * Persists VConfig objects as rows of the provider's vconfig table through the ContentResolver, so
 * every read and write goes through CONTENT_URI rather than a direct database handle. insertConfig
 * adds a row and lets the provider assign its id. loadConfigs reads every row back into VConfig
 * objects. updateConfig rewrites the row whose _id equals the object's recordId, so an update
 * reaches a row only when the config carries a recordId loaded by loadConfigs. Boolean settings
 * are stored as 1 or 0, while isSupportNativePlay keeps its raw int.
 */
package com.bririrex.app.sdk.bz.c.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.CameraBrand;
import com.bririrex.app.sdk.bz.c.model.VConfig;
import com.bririrex.app.sdk.config.CameraProtocol;
import com.bririrex.app.sdk.provider.BaseProviderColumns;
import com.bririrex.app.sdk.provider.MediaProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VConfigDao 
extends BaseProviderColumns {
    /**
     * Built from MediaProvider.BASE_URI with the single path segment vconfig; the insert, update
     * and query below all target this one URI.
     */
    public static final Uri CONTENT_URI = MediaProvider.BASE_URI.buildUpon()
            .appendPath("vconfig").build();
    public VConfigDao(Context context) {
        super(context);
    }
    
    /**
     * Writes every stored field of config as a new row. recordId is not written, so the provider
     * assigns _id and the passed object keeps its old recordId.
     */
    public void insertConfig(VConfig config){
        ContentValues values = new ContentValues();
        values.put(LANGUAGE_TAG, config.language);
        values.put(COUNTRY_TAG, config.country);
        // Booleans become 1 or 0 here and are read back with == 1 in loadConfigs, so the write and
        // the read must change together.
        values.put(IS_AUTO_DOWN, config.isAutoDownFileOnWifi ? 1 : 0);
        values.put(IS_BG_DOWN, config.isBgDown ? 1 : 0);
        values.put(IS_DOWNFULL1080P, config.isDownFull1080p ? 1 : 0);
        values.put(IS_SUPPORT_NATIVE_PLAY, config.isSupportNativePlay);
        values.put(IS_SUPPORT_THUMB, config.isSupportThumb ? 1 : 0);
        values.put(APP_STORAGE_SIZE, config.appStorageSize);
        values.put(APP_STORAGE_PATH, config.appStoragePath);
        values.put(APP_USE_TIMES, config.appUseTimes);
        values.put(APP_CRASH_NUM, config.crashNum);
        context.getContentResolver().insert(CONTENT_URI, values);
    }
    
    /**
     * Rewrites all stored fields of the row whose _id equals config.recordId and returns how many
     * rows changed. For example, it returns 1 when recordId is 3 and row 3 exists, and 0 when no
     * row has that id.
     */
    public int updateConfig(VConfig config){
        ContentValues values = new ContentValues();
        values.put(LANGUAGE_TAG, config.language);
        values.put(COUNTRY_TAG, config.country);
        values.put(IS_AUTO_DOWN, config.isAutoDownFileOnWifi ? 1 : 0);
        values.put(IS_BG_DOWN, config.isBgDown ? 1 : 0);
        values.put(IS_DOWNFULL1080P, config.isDownFull1080p ? 1 : 0);
        values.put(IS_SUPPORT_NATIVE_PLAY, config.isSupportNativePlay);
        values.put(IS_SUPPORT_THUMB, config.isSupportThumb ? 1 : 0);
        values.put(APP_STORAGE_SIZE, config.appStorageSize);
        values.put(APP_STORAGE_PATH, config.appStoragePath);
        values.put(APP_USE_TIMES, config.appUseTimes);
        values.put(APP_CRASH_NUM, config.crashNum);
        return context.getContentResolver().update(CONTENT_URI, values, 
                "_id=?", 
                new String[]{""+config.recordId});
    }
    
    /**
     * Returns one VConfig per row in provider order, or an empty list when the query returns no
     * cursor; the cursor is closed after the last row.
     */
    public List<VConfig> loadConfigs(){
        List<VConfig> rets = new ArrayList<VConfig>();
        Cursor cursor = context.getContentResolver().query(CONTENT_URI, null, 
                null, null, null);
        if(cursor != null){
            while(cursor.moveToNext()){
                VConfig config = new VConfig();
                config.recordId = cursor.getInt(cursor.getColumnIndex("_id"));
                config.language = cursor.getString(cursor.getColumnIndex(LANGUAGE_TAG));
                config.country = cursor.getString(cursor.getColumnIndex(COUNTRY_TAG));
                config.isAutoDownFileOnWifi = (cursor.getInt(cursor.getColumnIndex(IS_AUTO_DOWN)) == 1);
                config.isBgDown = (cursor.getInt(cursor.getColumnIndex(IS_BG_DOWN)) == 1);
                config.isDownFull1080p = (cursor.getInt(cursor.getColumnIndex(IS_DOWNFULL1080P)) == 1);
                config.isSupportNativePlay = cursor.getInt(cursor.getColumnIndex(IS_SUPPORT_NATIVE_PLAY));
                config.isSupportThumb = (cursor.getInt(cursor.getColumnIndex(IS_SUPPORT_THUMB)) == 1);
                config.appStorageSize = cursor.getLong(cursor.getColumnIndex(APP_STORAGE_SIZE));
                config.appStoragePath = cursor.getString(cursor.getColumnIndex(APP_STORAGE_PATH));
                config.appUseTimes = cursor.getInt(cursor.getColumnIndex(APP_USE_TIMES));
                config.crashNum = cursor.getInt(cursor.getColumnIndex(APP_CRASH_NUM));
                // The override applies only to the loaded object: the stored is_auto_down value is
                // untouched until a later updateConfig writes the forced false back as 0.
                if((CameraProtocol.isAutoDownDisabled()) 
                		|| SdkConfig.LanguageCodes == CameraBrand.Custom_NE)//特定品牌关闭自动下载
                	config.isAutoDownFileOnWifi = false;
                rets.add(config);
            }
            cursor.close();
        }
        return rets;
    }
    
    /** 语言标签 */
    public static final String LANGUAGE_TAG = "language_tag";
    /** 国家标签 */
    public static final String COUNTRY_TAG = "country_tag";
    /** 是否自动下载 */
    public static final String IS_AUTO_DOWN = "is_auto_down";
    /** 是否支持后台唤醒wifi 下载 */
    public static final String IS_BG_DOWN = "is_bg_down";
    /** 是否开启全清下载 */
    public static final String IS_DOWNFULL1080P = "isDownFull1080p";
    /** 是否支持原生播放 */
    public static final String IS_SUPPORT_NATIVE_PLAY = "isSupportNativePlay";
    /** 是否支持视频缩略小视频加载 */
    public static final String IS_SUPPORT_THUMB = "isSupportThumb";
    /** 应用存储空间大小 */
    public static final String APP_STORAGE_SIZE = "appStorageSize";
    /**应用存储空间路径*/
    public static final String APP_STORAGE_PATH = "appStoragePath";
    /**应用使用的次数*/
    public static final String APP_USE_TIMES = "appUseTimes";
    /**闪退次数*/
    public static final String APP_CRASH_NUM = "crashNum";
    /**
     * Maps column names to SQL type names; only is_bg_down is listed, with TINYINT.
     */
    public static Map columnTypes(){
        Map map = new HashMap();
        map.put(IS_BG_DOWN, "TINYINT");
        return map;
    }
}
