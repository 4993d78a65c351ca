/*
 * Video cache item whose type, creation time, bitrate flag and duration come from an FLV file
 * name. Built from a File, it takes the absolute path and size. It copies a thumbnail from the
 * live thumbnail store for the first second of the recording that has one. Names that do not match
 * get type 4 and the current time.
 */
package com.bririrex.app.sdk.bz.cache.model;

import android.graphics.Bitmap;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.sync.SyncState;
import com.bririrex.app.sdk.utils.BitmapUtils;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeFormatter;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoItem extends CacheItem {

    public int codeRate = 0;
    public long reserved1 = 0;
    public long reserved2 = 0;

    public long durationMs = 0;// 毫秒
    private String durationText = "";

    public VideoItem() {
    }

    public VideoItem(File file) {
        this(file.getName());
        if (file.exists()) {
            loadFile(file);
        }
    }

    public VideoItem(String fileName) {
        name = fileName;
        localPath = SdkConfig.videoDir + name;
        Pattern pattern = Pattern
                .compile("((G|N|L|UE)?)((_)?)((19|20)[0-9]{2}(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])(0[0-9]|1[0-9]|2[0-3])([0-5][0-9])([0-5][0-9]))_((B|S)?)((_)?)([0-9]{0,3})((_)?)([0-9]{0,3}).FLV");
        // "G_20190102030405_B_010_060.FLV" gives group 1 "G" (type 0), group 12 "B", group 16
        // "010" and group 19 "060". The optional prefix and marker groups yield "" rather than
        // null.
        Matcher matcher = pattern.matcher(fileName.toUpperCase(Locale.getDefault()));
        if (matcher.matches()) {
            // the file name prefix decides the type
            if (matcher.group(1).equals("G")) {
                this.type = 0;
            } else if (matcher.group(1).equals("N")) {
                this.type = 1;
            } else if (matcher.group(1).equals("L")) {
                this.type = 3;
            } else if (matcher.group(1).equals("UE")) {
                this.type = 5;
            } else {
                this.type = 4;
            }

            // 时间(毫秒)
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            try {
                this.createTime = sdf.parse(matcher.group(5)).getTime();
            } catch (ParseException e) {
                this.createTime = System.currentTimeMillis();
                Logger.logException("VVideo", e);
            }

            // 录像变码率
            String codeRateStr = matcher.group(12);
            // An empty marker is handled like B.
            if (codeRateStr.equals("B")) {
                this.codeRate = 0;
            } else if (codeRateStr.equals("S")) {
                this.codeRate = 2;
            } else {
                this.codeRate = 0;
            }

            // with a second number, the first one is an offset in seconds and the second the length
            String timeLength = matcher.group(16);
            // For the example, createTime moves 10 s later and durationMs becomes 60000.
            // "N_20190102030405_B_060.FLV" has one number, so 60 is the duration and createTime is
            // unchanged.
            if (!StringUtils.isEmpty(matcher.group(19))) {
                try {
                    this.createTime += Integer.parseInt(timeLength) * 1000;
                } catch (Exception e) {
                }

                timeLength = matcher.group(19);
            }

            if (!StringUtils.isEmpty(timeLength)) {
                try {
                    this.durationMs = 1000 * Long.parseLong(timeLength);
                } catch (Exception e) {
                }
            }

        } else {
            this.createTime = System.currentTimeMillis();
            this.type = 4;
        }
    }

    @Override
    public void generateThumbnail() {
        // Named from the item name, not localPath; nothing is done while SyncState is active or
        // once the file exists.
        cacheImgUrl = SdkConfig.thumbDir + FileUtils.removeExtension(name) + "_thumb.JPG";
        if (SyncState.isActive() || new File(cacheImgUrl).exists()) {
            return;
        }

        // take the first frame found within the video's duration, one second at a time
        long curTimeMillis = createTime;
        // One lookup per whole second from createTime, so 60000 ms gives up to 60 and under one
        // second gives none. Each time is shifted by the default zone's raw UTC offset, and the
        // first hit is copied.
        long span = durationMs / 1000;
        for (int i = 0; i < span; i++) {
            String bitmapUrl = SdkCore.getInstance().liveMgr.thumbMgr.findThumbNameByTime(curTimeMillis + TimeZone.getDefault().getRawOffset());
            curTimeMillis += 1000;
            if (!StringUtils.isEmpty(bitmapUrl)) {
                FileUtils.copyFile(bitmapUrl, cacheImgUrl);
                break;
            }
        }
    }

    /**
     * Writes to the current cacheImgUrl, which generateThumbnail sets.
     */
    public void saveThumbnail(Bitmap bitmap) {
        BitmapUtils.saveBitmap(bitmap, cacheImgUrl);
    }

    @Override
    public String toString() {
        return "VVideo [codeRate=" + codeRate + ", id=" + id + ", localUrl=" + localPath + ", remoteUrl=" + remoteUrl
                + ", name=" + name + ", fileAttr=" + fileAttr + ", isNeedDelete=" + isNeedDelete + ", fileSize=" + fileSize
                + ", type=" + type + ", albumsId=" + albumsId + ", isNew=" + isNew + ", isFave=" + isFave + ", isDeleted="
                + isDeleted + ", location=" + location + ", longitude=" + longitude + ", latitude=" + latitude
                + ", createTime=" + createTime + ", metaInfo=" + metaInfo + ", cacheImgUrl=" + cacheImgUrl + ", isCheck="
                + isCheck + "]";
    }

    public void loadFile(File file) {
        this.localPath = file.getAbsolutePath();
        this.fileSize = file.length();
        generateThumbnail();
        updateMetaInfo(file);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    public void updateMetaInfo(File file) {
        if (file != null) {
            metaInfo = " " + FileSizeFormatter.formatSize(file.length());
        }
    }

    public static String toFileUrl(String path) {
        return path != null ? "file://" + path : null;
    }

    public String getExistingThumbPath() {
        File thumb = new File(cacheImgUrl);
        if (thumb.exists()) {
            return cacheImgUrl;
        }
        return null;
    }

    /**
     * Formats once and caches the text; a duration of zero or less returns "" without caching.
     */
    public String getDurationText() {
        if (!StringUtils.isEmpty(durationText)) {
            return durationText;
        }
        if (durationMs > 0) {
            durationText = TimeFormatter.formatDuration(durationMs);
            return durationText;
        }
        return "";
    }
}
