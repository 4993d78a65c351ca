/*
 * Photo cache item whose type and creation time are parsed from the file name. Built from a File,
 * it takes the absolute path and size, and creates a scaled JPEG thumbnail unless one already
 * exists. Names that do not match get type 4 and the current time.
 */
package com.bririrex.app.sdk.bz.cache.model;

import android.graphics.Bitmap;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.bz.p2p.P2pManager;
import com.bririrex.app.sdk.utils.BitmapUtils;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhotoItem extends CacheItem {
    public VideoItem attachVideo = null;
    /**
     * CacheManager fills this from a video starting within five seconds of the photo.
     */
    public String attachVideoUrl = null;

    public PhotoItem() {
    }

    /**
     * Name parsing runs first; an existing file then replaces localPath with its absolute path and
     * loads size, thumbnail and metaInfo.
     */
    public PhotoItem(File file) {
        this(file.getName());
        if (file.exists()) {
            loadFile(file);
        }
    }

    public PhotoItem(String fileName) {
        name = fileName;
        localPath = SdkConfig.imageDir + name;
        Pattern pattern = Pattern
                .compile("(G|N|A)_((19|20)[0-9]{2}(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])(0[0-9]|1[0-9]|2[0-3])([0-5][0-9])([0-5][0-9]))((_)?)([0-9]{0,3})((_)?)((L|X|D)?).JPG");
        // Matched upper-cased, so lower-case names match too: "n_20190102030405_003.jpg" gives
        // type 1, with createTime from the timestamp plus 3000 ms.
        Matcher matcher = pattern.matcher(fileName.toUpperCase(Locale.getDefault()));
        if (matcher.matches()) {
            // the file name prefix decides the type
            if (matcher.group(1).equals("G")) {
                this.type = 0;
            } else if (matcher.group(1).equals("N")) {
                this.type = 1;
            } else if (matcher.group(1).equals("A")) {
                this.type = 2;
            } else {
                this.type = 4;
            }

            // 时间(毫秒)
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            // Parsed in the default time zone; a parse failure falls back to the current time.
            try {
                this.createTime = sdf.parse(matcher.group(2)).getTime();
            } catch (ParseException e) {
                this.createTime = System.currentTimeMillis();
                Logger.logException("VImage", e);
            }
            // 跟着的秒数

            if (!StringUtils.isEmpty(matcher.group(11))) {
                try {
                    // Group 11 is at most three digits, so at most 999 s is added.
                    this.createTime += Integer.parseInt(matcher.group(11)) * 1000;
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
        // Named from the photo file name without extension plus "_thumb.JPG"; an existing file is
        // reused without decoding.
        cacheImgUrl = SdkConfig.thumbDir + FileUtils.removeExtension(FileUtils.getFileName(localPath)) + "_thumb.JPG";
        File file = new File(cacheImgUrl);
        if (file.exists()) {
            return;
        }
        Bitmap bitmap = null;
        // thumbMode 1 decodes at 320x180, and any other mode at 160x90.
        if (P2pManager.thumbMode == 1) {
            bitmap = BitmapUtils.decodeFile(localPath, 320, 180, false);
        } else {
            bitmap = BitmapUtils.decodeFile(localPath, 160, 90, false);
        }
        BitmapUtils.saveBitmap(bitmap, cacheImgUrl);
    }

    @Override
    public String toString() {
        return "VImage [attachVideo=" + attachVideo + ", attachVideoUrl=" + attachVideoUrl + ", id=" + id + ", localUrl="
                + localPath + ", remoteUrl=" + remoteUrl + ", name=" + name + ", fileAttr=" + fileAttr + ", isNeedDelete="
                + isNeedDelete + ", fileSize=" + fileSize + ", type=" + type + ", albumsId=" + albumsId + ", isNew=" + isNew
                + ", isFave=" + isFave + ", isDeleted=" + isDeleted + ", location=" + location + ", longitude=" + longitude
                + ", latitude=" + latitude + ", createTime=" + createTime + ", metaInfo=" + metaInfo + ", cacheImgUrl="
                + cacheImgUrl + ", isCheck=" + isCheck + "]";
    }

    public void loadFile(File file) {
        this.localPath = file.getAbsolutePath();
        this.fileSize = file.length();
        updateMetaInfo();
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    public void updateMetaInfo() {
        // An empty localPath skips both the thumbnail and metaInfo.
        if (!StringUtils.isEmpty(localPath)) {
            generateThumbnail();
            metaInfo = " " + FileSizeFormatter.formatSize(new File(localPath).length());
        }
    }

    public static String toFileUrl(String path) {
        // Returns an empty string for null, where VideoItem.toFileUrl returns null.
        return path != null ? "file://" + path : "";
    }

}
