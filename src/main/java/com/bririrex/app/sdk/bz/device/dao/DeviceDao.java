/*
 * Stores Device records in the provider's device table through the ContentResolver and maps them
 * back to Device objects. Every read goes through readDevices, which converts a cursor row by row
 * and then closes it. Writes either target one row by _id (updateDevice) or every row sharing a
 * Wi-Fi BSSID, and findLatestByBssid picks the highest _id when a BSSID has several rows.
 * insertDeviceAndSync can also create or refresh the matching album in SdkCore's record store, and
 * setLastLoginDevice moves the last_login flag onto one BSSID.
 */
package com.bririrex.app.sdk.bz.device.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.model.Album;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.service.CameraModel;
import com.bririrex.app.sdk.config.CameraProtocol;
import com.bririrex.app.sdk.provider.BaseProviderColumns;
import com.bririrex.app.sdk.provider.MediaProvider;
import com.bririrex.app.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDao
        extends BaseProviderColumns {
    /**
     * The provider base URI with the path segment device; every query, insert, update and delete
     * here uses it.
     */
    public static final Uri    CONTENT_URI = MediaProvider.BASE_URI.buildUpon()
                                                   .appendPath("device")
                                                   .build();
    
    public DeviceDao(Context context) {
        super(context);
	}
    /**
     * Sets only need_down_num on every row with this BSSID and returns the number of rows changed;
     * readDevices loads that column into remoteFileNum.
     */
    public int updateNeedDownNum(String bssid,int num){
        ContentValues values = new ContentValues();
        values.put(NEED_DOWNLOAD_NUM, num);
        return context.getContentResolver().update(CONTENT_URI, values,
                DEVICE_WIFI_BSSID+"=?",
                new String[]{bssid});
    }
    /**
     * Takes the IMEI first and the BSSID second; only dev_binded_phone_imei changes, on every row
     * with that BSSID.
     */
    public int updateBindedPhoneImei(String imei ,String bssid){
        ContentValues values = new ContentValues();
        values.put(DEVICE_BINDED_PHONE_IMEI, imei);
        return context.getContentResolver().update(CONTENT_URI, values,
                DEVICE_WIFI_BSSID+"=?",
                new String[]{bssid});
    }
    
    /**
     * Sorting by _id descending puts the most recently inserted row for the BSSID first; returns
     * null when no row matches.
     */
    public Device findLatestByBssid(String bssid) {
        Cursor cursor = context.getContentResolver().query(CONTENT_URI, null,
                DEVICE_WIFI_BSSID + "=?", new String[] { bssid }, "_id desc");
        List<Device> devs = readDevices(cursor);
        if (!devs.isEmpty()) {
            return devs.get(0);
        }
        return null;
    }

    /**
     * Builds one Device per cursor row, reading each column by name, and returns an empty list for
     * a null cursor. Callers must not reuse the cursor afterwards because it is closed here.
     */
    private List<Device> readDevices(Cursor cursor) {
        List<Device> rets = new ArrayList<Device>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Device dev = new Device();
                dev.id = cursor.getInt(cursor.getColumnIndex("_id"));
                dev.userName = cursor
                        .getString(cursor.getColumnIndex(DEVICE_LOGON_NAME));
                dev.userPwd = cursor.getString(cursor
                        .getColumnIndex(DEVICE_LOGON_PWD));
                dev.version = cursor
                        .getString(cursor.getColumnIndex(DEVICE_VERSION));
                dev.devUuid = cursor
                        .getString(cursor.getColumnIndex(DEVICE_UUID));
                dev.p2pUuid = cursor
                        .getString(cursor.getColumnIndex(DEVICE_P2P_UUID));
                dev.deviceName = cursor
                        .getString(cursor.getColumnIndex(DEVICE_NAME));
                dev.ipAddrStr = cursor.getString(cursor
                        .getColumnIndex(DEVICE_IP_ADDR));
                dev.devType = cursor
                        .getInt(cursor.getColumnIndex(DEVICE_TYPE));
                dev.bssid = cursor.getString(cursor
                        .getColumnIndex(DEVICE_WIFI_BSSID));
                dev.ssid = cursor.getString(cursor
                        .getColumnIndex(DEVICE_WIFI_SSID));
                dev.wifiPwd = cursor.getString(cursor
                        .getColumnIndex(DEVICE_WIFI_PWD));  
                dev.lastAccessDate = cursor.getLong(cursor
                        .getColumnIndex(LAST_ACCESS_DATE));
                dev.manufacturer = cursor.getString(cursor
                        .getColumnIndex(MANUFACTURER));
                dev.model = cursor.getString(cursor.getColumnIndex(MODEL));
                dev.macAddr = cursor.getString(cursor.getColumnIndex(MAC_ADDR));
                dev.remoteFileNum = cursor.getInt(cursor.getColumnIndex(NEED_DOWNLOAD_NUM));
                dev.coverImgPath = cursor.getString(cursor.getColumnIndex(DEVICE_COVER_PATH));
                dev.bindedPhoneFlag = cursor.getString(cursor.getColumnIndex(DEVICE_BINDED_PHONE_IMEI));
                // Only a stored 1 counts as the last login; 0 or any other value reads as false.
                dev.isLastLogin = cursor.getInt(cursor.getColumnIndex(LAST_LOGIN)) == 1;
                dev.runTime = cursor.getInt(cursor.getColumnIndex(TOTAL_RUN_TIME));
                dev.updateSourceUrl = cursor.getString(cursor.getColumnIndex(DEVICE_UPDATE_URL));
                // Null cover paths become an empty string and null phone flags a single space, so
                // callers get non-null strings. These substituted values are what a later full
                // update writes back.
                dev.coverImgPath=dev.coverImgPath==null?"":dev.coverImgPath;
                dev.bindedPhoneFlag=dev.bindedPhoneFlag==null?" ":dev.bindedPhoneFlag;
                // devApiType is not stored; it is derived on every read from the manufacturer and
                // model columns through CameraModel.find.
                dev.devApiType = CameraModel.find(dev.manufacturer, dev.model).type;
                rets.add(dev);
            }
            cursor.close();
        }
        return rets;
    }
    /**
     * Inserts the row without touching any album.
     */
    public void insertDevice(Device dev) {
        insertDeviceAndSync(dev, false);
    }
    /**
     * 
     * @param dev
     * @param sync 是否同步更新album  true 更新。false 不更新
     */
    public void insertDeviceAndSync(Device dev ,boolean sync) {
        // All stored fields are written except id and devApiType. The provider assigns _id and the
        // result of insert is ignored, so dev.id stays as it was.
        ContentValues values = new ContentValues();
        values.put(DEVICE_LOGON_NAME, dev.userName);
        values.put(DEVICE_LOGON_PWD, dev.userPwd);
        values.put(DEVICE_VERSION, dev.version);
        values.put(DEVICE_UUID, dev.devUuid);
        values.put(DEVICE_P2P_UUID, dev.p2pUuid);
        values.put(DEVICE_NAME, dev.deviceName);
        values.put(DEVICE_IP_ADDR, dev.ipAddrStr);
        values.put(DEVICE_TYPE, dev.devType);
        values.put(DEVICE_WIFI_BSSID, dev.bssid);
        values.put(DEVICE_WIFI_SSID, dev.ssid);
        values.put(DEVICE_WIFI_PWD, dev.wifiPwd);
        values.put(LAST_ACCESS_DATE, dev.lastAccessDate);
        values.put(MANUFACTURER, dev.manufacturer);
        values.put(MODEL, dev.model);
        values.put(MAC_ADDR, dev.macAddr);
        values.put(NEED_DOWNLOAD_NUM, dev.remoteFileNum);
        values.put(DEVICE_COVER_PATH, dev.coverImgPath);
        values.put(DEVICE_BINDED_PHONE_IMEI, dev.bindedPhoneFlag);
        // Stored as 1 or 0 to match the == 1 check in readDevices.
        values.put(LAST_LOGIN, dev.isLastLogin ? 1 : 0);
        values.put(TOTAL_RUN_TIME, dev.runTime);
        values.put(DEVICE_UPDATE_URL, dev.updateSourceUrl);
        context.getContentResolver().insert(CONTENT_URI, values);
        // Albums are linked by deviceName equal to the BSSID. One is created when none exists;
        // otherwise the first is renamed from the SSID and its createDate is reset to now.
        if (sync) {
            // The album lookup uses the BSSID as the album's device name, which is the value
            // written into a new album below.
            List<Album> albums = SdkCore.getInstance().cacheManager.recordStore
                    .queryAlbumsByDevice(dev.bssid);
            if (albums.isEmpty()) {
                //没有album时才新增
                Album album = new Album();
                album.albumName = CameraProtocol.stripProductPrefix(dev.ssid, dev);
                album.deviceName = dev.bssid;
                album.createDate = System.currentTimeMillis();
                SdkCore.getInstance().cacheManager.recordStore
                        .insertAlbum(album);
            } else {
                Album album = albums.get(0);
                album.albumName = CameraProtocol.stripProductPrefix(dev.ssid, dev);
                album.createDate = System.currentTimeMillis();
                SdkCore.getInstance().cacheManager.recordStore
                        .updateAlbum(album);
            }
        }
    }

    /**
     * Overwrites every stored column of the row whose _id equals dev.id; for example, id 7 becomes
     * the argument "7". Returns the count of changed rows, which is 0 when no row has that id.
     */
    public int updateDevice(Device dev) {
        ContentValues values = new ContentValues();
        values.put(DEVICE_LOGON_NAME, dev.userName);
        values.put(DEVICE_LOGON_PWD, dev.userPwd);
        values.put(DEVICE_VERSION, dev.version);
        values.put(DEVICE_UUID, dev.devUuid);
        values.put(DEVICE_P2P_UUID, dev.p2pUuid);
        values.put(DEVICE_NAME, dev.deviceName);
        values.put(DEVICE_IP_ADDR, dev.ipAddrStr);
        values.put(DEVICE_TYPE, dev.devType);
        values.put(DEVICE_WIFI_BSSID, dev.bssid);
        values.put(DEVICE_WIFI_SSID, dev.ssid);
        values.put(DEVICE_WIFI_PWD, dev.wifiPwd);
        values.put(LAST_ACCESS_DATE, dev.lastAccessDate);
        values.put(MANUFACTURER, dev.manufacturer);
        values.put(MODEL, dev.model);
        values.put(MAC_ADDR, dev.macAddr);
        values.put(NEED_DOWNLOAD_NUM, dev.remoteFileNum);
        values.put(DEVICE_COVER_PATH, dev.coverImgPath);
        values.put(DEVICE_BINDED_PHONE_IMEI, dev.bindedPhoneFlag);
        values.put(LAST_LOGIN, dev.isLastLogin ? 1 : 0);
        values.put(TOTAL_RUN_TIME, dev.runTime);
        values.put(DEVICE_UPDATE_URL, dev.updateSourceUrl);
        return context.getContentResolver().update(CONTENT_URI,
                values,
                "_id=?",
                new String[] { dev.id + "" });
    }

    /**
     * Deletes every row with this BSSID, not just the newest, and returns how many were removed.
     */
    public int deleteByBssid(String bssid) {
        return context.getContentResolver().delete(CONTENT_URI,
                DEVICE_WIFI_BSSID + "=?",
                new String[] { bssid });
    }
    /**
     * Changes only the cover path column on every row with this BSSID.
     */
    public int updateCoverPath(String bssid,String path) {
        ContentValues values = new ContentValues();
        values.put(DEVICE_COVER_PATH, path);
        return context.getContentResolver().update(CONTENT_URI, values,
                DEVICE_WIFI_BSSID+"=?",
                new String[]{bssid});
    }

    /**
     * No selection or sort order is passed, so all rows come back in the provider's default order.
     */
    public List<Device> loadDevices() {
        Cursor cursor = context.getContentResolver()
                .query(CONTENT_URI, null, null, null, null);
        return readDevices(cursor);
    }

    /**
     * Same column set as updateDevice but keyed by BSSID, so every row sharing dev.bssid receives
     * identical values while each keeps its own _id.
     */
    public int updateByBssid(Device dev) {
        ContentValues values = new ContentValues();
        values.put(DEVICE_LOGON_NAME, dev.userName);
        values.put(DEVICE_LOGON_PWD, dev.userPwd);
        values.put(DEVICE_VERSION, dev.version);
        values.put(DEVICE_UUID, dev.devUuid);
        values.put(DEVICE_P2P_UUID, dev.p2pUuid);
        values.put(DEVICE_NAME, dev.deviceName);
        values.put(DEVICE_IP_ADDR, dev.ipAddrStr);
        values.put(DEVICE_TYPE, dev.devType);
        values.put(DEVICE_WIFI_BSSID, dev.bssid);
        values.put(DEVICE_WIFI_SSID, dev.ssid);
        values.put(DEVICE_WIFI_PWD, dev.wifiPwd);
        values.put(LAST_ACCESS_DATE, dev.lastAccessDate);
        values.put(MANUFACTURER, dev.manufacturer);
        values.put(MODEL, dev.model);
        values.put(MAC_ADDR, dev.macAddr);
        values.put(NEED_DOWNLOAD_NUM, dev.remoteFileNum);
        values.put(DEVICE_COVER_PATH, dev.coverImgPath);
        values.put(DEVICE_BINDED_PHONE_IMEI, dev.bindedPhoneFlag);
        values.put(LAST_LOGIN, dev.isLastLogin ? 1 : 0);
        values.put(TOTAL_RUN_TIME, dev.runTime);
        values.put(DEVICE_UPDATE_URL, dev.updateSourceUrl);
        return context.getContentResolver().update(CONTENT_URI,
                values,
                DEVICE_WIFI_BSSID + "=?",
                new String[] { dev.bssid });
    }

    /**
     * Moves the last_login flag to dev's BSSID. Rows flagged 1 under another BSSID are cleared
     * first, then all rows with this BSSID get last_login 1 and dev.runTime. Returns the rows
     * changed in that final step, or 0 without querying when dev is null or its BSSID is empty.
     */
    public int setLastLoginDevice(Device dev) {
        if (dev == null || StringUtils.isEmpty(dev.bssid)) {
            return 0;
        }
        String bssid = dev.bssid;
        Cursor cursor = context.getContentResolver()
                .query(CONTENT_URI,
                        null,
                        LAST_LOGIN + "=?",
                        new String[] { "1" },
                        null);
        List<Device> lastLoginDevs = readDevices(cursor);// 清理最后登录标记
        for (Device device : lastLoginDevs) {
            // Rows that already carry this BSSID are skipped because the final update sets them to
            // 1 again.
            if (!bssid.equals(device.bssid)) {
                device.isLastLogin = false;
                // The clear goes through updateDevice, so the whole row is rewritten from what
                // readDevices loaded. That includes the empty-string cover path and the
                // single-space phone flag it substitutes for null.
                updateDevice(device);
            }
        }
        // Only last_login and total_run_time change here; the other columns of the target rows
        // keep their stored values. For example, with A flagged and B not, a call with B clears A,
        // then sets B and returns 1 if B has one row.
        ContentValues values = new ContentValues();
        values.put(LAST_LOGIN, 1);// 重新标记最后登录设备
        values.put(TOTAL_RUN_TIME, dev.runTime);
        return context.getContentResolver().update(CONTENT_URI,
                values,
                DEVICE_WIFI_BSSID + "=?",
                new String[] { bssid });
    }

    /**
     * Maps column names to SQL type names: need_down_num, last_login and total_run_time as
     * TINYINT, and the cover path, phone IMEI and update URL as VARCHAR.
     */
    public static Map columnTypes() {
        Map map = new HashMap();
        map.put(NEED_DOWNLOAD_NUM, "TINYINT");
        map.put(LAST_LOGIN, "TINYINT");
        map.put(DEVICE_COVER_PATH, "VARCHAR");
        map.put(DEVICE_BINDED_PHONE_IMEI, "VARCHAR");
        map.put(TOTAL_RUN_TIME, "TINYINT");
        map.put(DEVICE_UPDATE_URL, "VARCHAR");
        return map;
    }

    public static final String DEVICE_LOGON_NAME = "logon_name";
    public static final String DEVICE_LOGON_PWD = "logon_pwd";
    public static final String DEVICE_VERSION = "version";
    public static final String DEVICE_UUID = "dev_uuid";
    public static final String DEVICE_P2P_UUID = "p2p_uuid";
    public static final String DEVICE_NAME = "dev_name";
    public static final String DEVICE_IP_ADDR = "ip_addr";
    public static final String DEVICE_TYPE = "dev_type";
    /**
     * The lookup key for the single-column updates, findLatestByBssid, deleteByBssid,
     * updateByBssid and the final step of setLastLoginDevice; updateDevice uses _id instead.
     */
    public static final String DEVICE_WIFI_BSSID = "dev_wifi_bssid";
    public static final String DEVICE_WIFI_SSID = "dev_wifi_ssid";
    public static final String DEVICE_WIFI_PWD = "dev_wifi_pwd";
    public static final String LAST_ACCESS_DATE = "lastAccessDate";
    public static final String MANUFACTURER = "mfgr";
    public static final String MODEL = "model";
    public static final String MAC_ADDR = "mac_addr";
    /**
     * Holds Device.remoteFileNum; updateNeedDownNum changes this column alone.
     */
    public static final String NEED_DOWNLOAD_NUM = "need_down_num";
    public static final String DEVICE_COVER_PATH = "dev_cover_path";
    /**
     * Holds Device.bindedPhoneFlag, which readDevices turns into a single space when null.
     */
    public static final String DEVICE_BINDED_PHONE_IMEI = "dev_binded_phone_imei";
    /**
     * Stored as 1 or 0; after setLastLoginDevice, only rows of one BSSID keep the 1.
     */
    public static final String LAST_LOGIN = "last_login";
    public static final String TOTAL_RUN_TIME = "total_run_time";
    public static final String DEVICE_UPDATE_URL = "dev_update_url";
}
