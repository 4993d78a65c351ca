/*
 * SQLiteOpenHelper runs onCreate once, when camera.db does not yet exist, to create all eight
 * tables. Statements changed here reach only databases created afterwards, since an existing file
 * at the same version is opened as it is.
 */
package com.bririrex.app.sdk.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind VYProvider: one table for each provider path.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "camera.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
     * the stored one is lower.
     */
    private static final int DB_VERSION = 1;

    public DbHelper(Context context) {
        // Nothing is opened here; the file is created or opened on the first getReadableDatabase()
        // or getWritableDatabase() call.
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps _id values from being reused after rows are deleted. Types such as
        // TINYINT, VARCHAR and BIGINT only give SQLite column affinities, so their sizes are not
        // enforced.
        db.execSQL("CREATE TABLE vdev (_id INTEGER PRIMARY KEY AUTOINCREMENT, logon_name TEXT,"
                + " logon_pwd TEXT, version TEXT, dev_uuid TEXT, p2p_uuid TEXT, dev_name TEXT,"
                + " ip_addr TEXT, dev_type INTEGER, dev_wifi_bssid TEXT, dev_wifi_ssid TEXT,"
                + " dev_wifi_pwd TEXT, lastAccessDate INTEGER, mfgr TEXT, model TEXT, mac_addr TEXT,"
                + " need_down_num TINYINT, dev_cover_path VARCHAR, dev_binded_phone_imei VARCHAR,"
                + " last_login TINYINT, total_run_time TINYINT, dev_update_url VARCHAR)");
        db.execSQL("CREATE TABLE valbum (_id INTEGER PRIMARY KEY AUTOINCREMENT, album_name TEXT,"
                + " device_name TEXT, create_date INTEGER)");
        // vvideo names its flag column new, double-quoted, where vimage uses is_new, so a query
        // written for both tables cannot use one column name.
        db.execSQL("CREATE TABLE vvideo (_id INTEGER PRIMARY KEY AUTOINCREMENT, file_path TEXT,"
                + " file_size INTEGER, file_type INTEGER, album_id INTEGER, \"new\" INTEGER,"
                + " fave INTEGER, is_deleted INTEGER, is_down_finish INTEGER, location TEXT,"
                + " longitude TEXT, latitude TEXT, create_date INTEGER, duration BIGINT,"
                + " codeRate INTEGER)");
        // vimage has attachVideoName, while vvideo has duration and codeRate instead.
        db.execSQL("CREATE TABLE vimage (_id INTEGER PRIMARY KEY AUTOINCREMENT, file_path TEXT,"
                + " file_size INTEGER, file_type INTEGER, album_id INTEGER, is_new INTEGER,"
                + " fave INTEGER, is_deleted INTEGER, is_down_finish INTEGER, location TEXT,"
                + " longitude TEXT, latitude TEXT, create_date INTEGER, attachVideoName TEXT)");
        db.execSQL("CREATE TABLE vupdate (_id INTEGER PRIMARY KEY AUTOINCREMENT, up_model TEXT,"
                + " up_version TEXT, up_des TEXT, download_url TEXT, local_path TEXT,"
                + " file_name TEXT, file_size INTEGER, block_id TEXT, block_down_size TEXT,"
                + " md5_code TEXT, is_download INTEGER, dev_type INTEGER)");
        // The defaults of -1 and 500 apply only when an insert leaves those columns out.
        db.execSQL("CREATE TABLE vconfig (_id INTEGER PRIMARY KEY AUTOINCREMENT, language_tag TEXT,"
                + " country_tag TEXT, is_auto_down INTEGER, is_bg_down TINYINT,"
                + " isDownFull1080p INTEGER, isSupportNativePlay INTEGER DEFAULT -1,"
                + " isSupportThumb INTEGER, appStorageSize INTEGER DEFAULT 500,"
                + " appStoragePath TEXT, appUseTimes INTEGER, crashNum INTEGER)");
        db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " user_login_name TEXT, user_nick_name TEXT, user_pwd TEXT, user_phone TEXT,"
                + " user_location TEXT, user_sex INTEGER, user_avatar TEXT,"
                + " user_svr_dirty INTEGER, user_reg_date INTEGER, user_lastlogin_date INTEGER,"
                + " user_manual_logout TINYINT)");
        db.execSQL("CREATE TABLE uuid (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT,"
                + " bindmac TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
