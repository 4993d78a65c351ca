/*
 * Reports total, free and used bytes of the storage root through StatFs, and keeps a cached size
 * of the app store folder that a background DiskSpaceThread refreshes. The cache and the running
 * flag are static, so every instance shares them. The constructor reads StatFs once and starts a
 * refresh.
 */
package com.bririrex.app.sdk.device;

import android.os.StatFs;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.utils.FileUtils;

import java.io.File;

public class DiskSpace {
    /**
     * Set before a DiskSpaceThread starts and cleared by it when done, so startStatThread launches
     * no second refresh while one is running.
     */
    static boolean statThreadRunning = false;
    static long cachedSpace = 0L;
    private long totalBytes;
    private long freeBytes;

    public DiskSpace()
    {
        updateStats();
        startStatThread();
    }

    /**
     * With update true or an empty cache, the size is computed on the calling thread. Otherwise
     * the cached value comes back at once and a background refresh starts, so the result can lag
     * the folder.
     */
    public static long getDirSize(boolean update){
        long size = 0;
        if(update || cachedSpace <= 0L) {
            File localFile = new File(SdkConfig.appStorePath);
            if (!localFile.exists()) {
                localFile.mkdirs();
            }
            cachedSpace = FileUtils.getFolderSize(localFile);
            size = cachedSpace;
        }else {
            startStatThread();
            size = cachedSpace;
        }
        return size;
    }

    private void updateStats(){
        StatFs localStatFs = new StatFs(SdkConfig.storageRootPath);
        long totalBlock = localStatFs.getBlockCount();
        long readBlock    = localStatFs.getAvailableBlocks();
        long blockSize = localStatFs.getBlockSize();

        // The block counts are held as long before multiplying, so large volumes do not overflow
        // int.
        totalBytes = totalBlock * blockSize;
        freeBytes = readBlock * blockSize;
    }

    private static void startStatThread(){
        if (!statThreadRunning) {
            statThreadRunning = true;
            DiskSpaceThread localDiskSpaceThread = new DiskSpaceThread("statis_app_store_space_thread");
            localDiskSpaceThread.start();
        }
    }

    /**
     * size is in megabytes and is compared with free space in whole megabytes after a fresh StatFs
     * read, e.g. 1,572,864 free bytes count as 1 MB.
     */
    public boolean hasEnoughSpace(long size){
        refreshStats();
        return size <= (getFreeBytes() / 1024L) / 1024L;
    }

    public boolean hasStats(){
        return totalBytes != 0L;
    }

    public long getFreeBytes(){
        return this.freeBytes;
    }

    public long getTotalBytes()
    {
        return this.totalBytes;
    }

    public long getUsedBytes() {
        if (!hasStats()) {
            return 0L;
        }
        // Subtracts the cached app store size, which may predate the background refresh started
        // here.
        return this.totalBytes - this.freeBytes - getDirSize(false);
    }

    public void refreshStats() {
        updateStats();
    }
}
