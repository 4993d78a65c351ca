/*
 * Stores and loads User rows through the ContentResolver at userUri, mapping User fields to
 * "user_*" columns. The provider decides the schema. getColumnTypes supplies the type of the
 * manual-logout column. Booleans are stored as 1 or 0 and read back as true only for exactly 1.
 * Rows are keyed for updates by login name, and reads close their cursor after the loop.
 */
package com.bririrex.app.sdk.bz.usermgr.model.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.provider.BaseProviderColumns;
import com.bririrex.app.sdk.provider.MediaProvider;
import com.bririrex.app.sdk.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDao extends BaseProviderColumns {

    /**
     * Appends the "user" segment to MediaProvider.BASE_URI, and every query, insert and update in
     * this class targets it.
     */
    public static final Uri userUri = MediaProvider.BASE_URI.buildUpon().appendPath("user").build();
    
    public UserDao(Context context) {
        super(context);
    }
    
    /**
     * Returns a fresh map each call, naming user_manual_logout with SQL type TINYINT.
     */
    public static Map getColumnTypes() {
        Map map = new HashMap();
        map.put("user_manual_logout", "TINYINT");
        return map;
    }
    
    /**
     * Returns null if the cursor is null or no row matches. With several matches, each row
     * overwrites user, so the result comes from the last row read, the one with the smallest _id
     * under "_id desc". rowId, remark and token keep their defaults.
     */
    public User findByLoginName(String loginName) {
        User user = null;
        Cursor cursor = context.getContentResolver().query(userUri, null, "user_login_name=?", new String[]{loginName}, "_id desc");
        if(cursor != null) {
            while(cursor.moveToNext()) {
                user = new User();
                user.loginName = cursor.getString(cursor.getColumnIndex("user_login_name"));
                user.nickName = cursor.getString(cursor.getColumnIndex("user_nick_name"));
                user.password = cursor.getString(cursor.getColumnIndex("user_pwd"));
                user.phoneNumber = cursor.getString(cursor.getColumnIndex("user_phone"));
                user.location = cursor.getString(cursor.getColumnIndex("user_location"));
                user.sex = cursor.getInt(cursor.getColumnIndex("user_sex"));
                user.avatarPath = cursor.getString(cursor.getColumnIndex("user_avatar"));
                user.serverDirty = cursor.getInt(cursor.getColumnIndex("user_svr_dirty")) == 1;
                user.registerDate = cursor.getLong(cursor.getColumnIndex("user_reg_date"));
                user.lastLoginDate = cursor.getLong(cursor.getColumnIndex("user_lastlogin_date"));
                user.manualLogout = cursor.getInt(cursor.getColumnIndex("user_manual_logout")) == 1;
            }
            cursor.close();
        }
        return user;
    }

    /**
     * Before writing, if avatarPath is empty or points to a missing file, falls back to
     * getAvatarFilePath when that file exists. This changes the caller's User object.
     */
    public void insertUser(User user) {
        ContentValues values = new ContentValues();
        if(StringUtils.isEmpty(user.avatarPath) || !new File(user.avatarPath).exists()) {
            File file = new File(user.getAvatarFilePath());
            if(file.exists()) {
                user.avatarPath = file.getAbsolutePath();
            }
        }
        values.put("user_login_name", user.loginName);
        values.put("user_nick_name", user.nickName);
        values.put("user_pwd", user.password);
        values.put("user_phone", user.phoneNumber);
        values.put("user_location", user.location);
        values.put("user_sex", user.sex);
        values.put("user_avatar", user.avatarPath);
        values.put("user_svr_dirty", user.serverDirty ? 1 : 0);
        values.put("user_reg_date", user.registerDate);
        values.put("user_lastlogin_date", user.lastLoginDate);
        values.put("user_manual_logout", user.manualLogout ? 1 : 0);
        context.getContentResolver().insert(userUri, values);
    }

    /**
     * Writes the same columns as insertUser but skips the avatar fallback. Rows are matched on
     * user_login_name, and a null login name becomes the string "null" through + "". Returns the
     * updated row count, 0 when nothing matched.
     */
    public int updateUser(User user) {
        ContentValues values = new ContentValues();
        values.put("user_login_name", user.loginName);
        values.put("user_nick_name", user.nickName);
        values.put("user_pwd", user.password);
        values.put("user_phone", user.phoneNumber);
        values.put("user_location", user.location);
        values.put("user_sex", user.sex);
        values.put("user_avatar", user.avatarPath);
        values.put("user_svr_dirty", user.serverDirty ? 1 : 0);
        values.put("user_reg_date", user.registerDate);
        values.put("user_lastlogin_date", user.lastLoginDate);
        values.put("user_manual_logout", user.manualLogout ? 1 : 0);
        return context.getContentResolver().update(userUri, values, "user_login_name=?", new String[]{user.loginName + ""});
    }

    /**
     * Returns every stored user, most recent last-login first, or an empty list when the cursor is
     * null. Unlike findByLoginName, this fills rowId, read with getInt and widened to long, and it
     * leaves location at its default "".
     */
    public List listUsers() {
        List list = new ArrayList();
        Cursor cursor = context.getContentResolver().query(userUri, null, null, null, "user_lastlogin_date desc");
        if(cursor != null) {
            while(cursor.moveToNext()) {
                User user = new User();
                user.rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                user.loginName = cursor.getString(cursor.getColumnIndex("user_login_name"));
                user.nickName = cursor.getString(cursor.getColumnIndex("user_nick_name"));
                user.password = cursor.getString(cursor.getColumnIndex("user_pwd"));
                user.phoneNumber = cursor.getString(cursor.getColumnIndex("user_phone"));
                user.sex = cursor.getInt(cursor.getColumnIndex("user_sex"));
                user.serverDirty = cursor.getInt(cursor.getColumnIndex("user_svr_dirty")) == 1;
                user.avatarPath = cursor.getString(cursor.getColumnIndex("user_avatar"));
                user.registerDate = cursor.getLong(cursor.getColumnIndex("user_reg_date"));
                user.lastLoginDate = cursor.getLong(cursor.getColumnIndex("user_lastlogin_date"));
                user.manualLogout = cursor.getInt(cursor.getColumnIndex("user_manual_logout")) == 1;
                list.add(user);
            }
            cursor.close();
        }
        return list;
    }

}
