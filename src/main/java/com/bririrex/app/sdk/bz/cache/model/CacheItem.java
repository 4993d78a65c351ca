/*
 * Base model for a cached photo or video. Its public fields mirror a stored row, and subclasses
 * supply the thumbnail and the kind. Items sort newest first, and equality depends only on class
 * and localPath.
 */
package com.bririrex.app.sdk.bz.cache.model;

public abstract class CacheItem implements Comparable {
    public int id;
    public String localPath;
    public String remoteUrl;
    public String name;
    public int fileAttr;
    public boolean isNeedDelete = true;
    public long fileSize;
    /**
     * 4 is also the type subclasses give to names that do not match their pattern.
     */
    public int type = 4;
    public int albumsId = -1000;
    public boolean isNew = true;
    public boolean isFave = false;
    public boolean isDeleted = false;
    public boolean isSynced = false;
    public String location = "////";
    public String longitude = "00000.00000";
    public String latitude = "0000.00000";
    public long createTime = 0;
    public String metaInfo = "";
    public String cacheImgUrl = "";
    public boolean isCheck;
    public int extraFlag;
    public boolean isPending = false;

    // newer items sort first
    public int compareCreateTime(CacheItem another) {
        // An item at 1000 ms compared with one at 2000 ms returns 1, so the newer one sorts first.
        if (another.createTime > createTime) {
            return 1;
        } else if (another.createTime == createTime) {
            return 0;
        } else {
            return -1;
        }
    }

    public abstract void generateThumbnail();
    public abstract boolean isVideo();

    @Override
    public int compareTo(Object another) {
        return compareCreateTime((CacheItem) another);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Items of different subclasses are never equal, even with the same localPath.
        if (getClass() != obj.getClass())
            return false;
        CacheItem other = (CacheItem) obj;
        if (localPath == null) {
            if (other.localPath != null)
                return false;
        } else if (!localPath.equals(other.localPath))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((localPath == null) ? 0 : localPath.hashCode());
        return result;
    }
}
