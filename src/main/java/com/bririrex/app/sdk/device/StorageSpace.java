/*
 * Adds to the disk statistics the sizes of the cache and data folders and a reserve held back from
 * free space. totalSpace and the available-space getters stay zero until updateStats runs. That
 * call takes free bytes from the last DiskSpace reading.
 */
package com.bririrex.app.sdk.device;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.utils.FileUtils;

import java.io.File;

public class StorageSpace extends DiskSpace {
    /**控制器缓存文件夹大小**/
    public long cacheDirSize;
    /**控制器data文件夹大小**/
    public long dataDirSize;
    public long minFreeSpace;
    /**控制器可用的存储空间**/
    private long totalSpace;
    /**控制器预留空间**/
    public long reservedSpace;

    /**
     * The DiskSpace constructor has already run here, so free and total bytes are set and a
     * folder-size refresh may be running.
     */
    public StorageSpace(){
        this.cacheDirSize = 0;
        this.dataDirSize = 0;
        this.minFreeSpace = 0;
        this.totalSpace = 0;
        this.reservedSpace = 0;
    }

    /**获取cache文件夹的大小**/
    private long getCacheDirSize() {
        File localFile = new File(SdkConfig.cachePath);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        return FileUtils.getFolderSize(localFile);
    }

    /** 获取data文件夹的大小 */
    private long getDataDirSize()
    {
        File localFile = new File(SdkConfig.dataPath);
        if (!localFile.exists()) {
            localFile.mkdirs();
        }
        return FileUtils.getFolderSize(localFile);
    }

    /**
     * DiskSpace's updateStats is private, so this does not replace it: the DiskSpace constructor
     * and refreshStats run only the StatFs read. totalSpace copies free bytes as of that last
     * read.
     */
    public void updateStats(){
        cacheDirSize = getCacheDirSize();
        dataDirSize = getDataDirSize();
        totalSpace = getFreeBytes();
    }
    public long getAvailableBytes()
    {
        // Clamped at zero when the reserve reaches free space, e.g. 100 free and 150 reserved
        // gives 0.
        long tmp = this.totalSpace - this.reservedSpace;
        if (tmp <= 0L) {
            return 0L;
        }
        return tmp;
    }
    public long getTotalSpace()
    {
        return this.totalSpace;
    }

    public long getAvailableMegabytes(){
       // Integer division. For example, 1843200 bytes gives 1.
       return getAvailableBytes() / 1024L / 1024L;
    }

    public long getAvailableMinutes(){
    	 // Integer division, e.g. 16,384,000 bytes gives 2.
    	 return getAvailableBytes() / 8000L / 1024L;
    }
}
