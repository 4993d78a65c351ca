/*
 * Holds one update entry: the identity, version and download-location fields that UpdateInfoDao
 * persists, plus runtime download progress and status that it does not store. Instances sort by
 * updateType through compareTo, and reset discards partial download progress along with the local
 * file.
 */
package com.bririrex.app.sdk.update.model;

import java.io.File;

public class UpdateInfo implements Comparable {
    /**
     * Row _id, filled by queryByModel; insert4 and update4 never write it.
     */
    public int dbId;
    public String model;
    public String downloadUrl;
    public String localFilePath = "";
    public String fileName;
    public String version = "";
    public String blockId;
    public String blockDownSize;
    public String md5Code = "";
    public boolean isDownload;

    public long fileSize = 0;
    /**
     * descSize, curDownloadSize, downErrcode, downLoadStatus, isNeedUpdate and modelVersion have
     * no column in UpdateInfoDao. Every object read back by queryByModel therefore starts with
     * these defaults.
     */
    public long descSize = 0;
    /**
     * -1 stays until a dev_type value is read, and it sorts before any non-negative type.
     */
    public int updateType = -1;
    public String des;
    public long curDownloadSize;
    public int downErrcode = 0; // 下载错误码
    public int downLoadStatus = 4; // 下载状态 默认4

    public boolean isNeedUpdate = false;
    public String modelVersion;

    public UpdateInfo() {
        modelVersion = "";
    }
    
    /**
     * Returns 1 when this updateType is greater, -1 when it is smaller and 0 when equal. For
     * example, updateType 3 against 1 gives 1, and 1 against 3 gives -1.
     */
    public int compareUpdateType(UpdateInfo sd) {
        int aa = 0;
        if (updateType > sd.updateType) {
            aa = 1;
        } else if (updateType < sd.updateType) {
            aa = -1;
        }
        return aa;
    }

    /**
     * Clears block progress and deletes the file at localFilePath if it exists, ignoring whether
     * the delete succeeds. fileSize, md5Code and version are kept, and nothing is written back to
     * the database here.
     */
    public void reset() {
        blockId = "";
        blockDownSize = "";
        File file = new File(localFilePath);
        if (file.exists()) file.delete();
        
        isDownload = false;
        curDownloadSize = 0;
    }

    @Override
    public int compareTo(Object another) {
        return compareUpdateType((UpdateInfo) another);
    }

    @Override
    public String toString() {
        return "UpdateInfo [id=" + dbId + ", model=" + model
                + ", downloadUrl=" + downloadUrl + ", localFilePath="
                + localFilePath + ", fileName=" + fileName + ", version="
                + version + ", blockId=" + blockId + ", blockDownSize="
                + blockDownSize + ", md5Code=" + md5Code + ", isDownload="
                + isDownload + ", fileSize=" + fileSize + ", descSize="
                + descSize + ", updateType=" + updateType + ", des=" + des
                + ", curDownloadSize=" + curDownloadSize + ", downErrcode="
                + downErrcode + ", downLoadStatus=" + downLoadStatus
                + ", isNeedUpdate=" + isNeedUpdate + ", modelVersion="
                + modelVersion + "]";
    }

}
