/*
 * Plain data holder mirroring one vconfig row, filled and saved by VConfigDao. recordId -1 marks
 * an object not yet read from the table. isAutoDownFileOnWifi takes SdkConfig.autoDownOnWifi when
 * the object is built, and isSupportNativePlay is an int starting at -1 rather than a boolean.
 */
package com.bririrex.app.sdk.bz.c.model;

import com.bririrex.app.sdk.SdkConfig;

/**
 * 配置数据类
 */
public class VConfig {
    /**
     * 数据库记录Id
     */
    public int     recordId        = -1;
    /**
     * 语言编码
     */
    public String  language        = null;
    /**
     * 国家/地区码
     */
    public String  country         = null;
    /**
     * 是否在Wifi下自动下载文件
     */
    public boolean isAutoDownFileOnWifi = SdkConfig.autoDownOnWifi;
    /**
     * 是否支持后台唤醒wifi 下载
     */
    public boolean isBgDown = false;
    /*
     * 应用存储空间大小
     */
    public long appStorageSize = 500L;
    /*
     * 应用存储空间路径
     */
    public String appStoragePath = null;
    /*
     * 是否开启全清下载
     */
    public boolean isDownFull1080p = false;
    /**
     * 是否支持原生播放，初始值为 -1
     */
    public int  isSupportNativePlay = -1;
    
    /*
     * 是否支持视频缩略小视频加载
     */
    public boolean isSupportThumb = false;
    /*
     * app使用的次数
     */
    public int appUseTimes = 0;
    /*
     * 应用崩溃的次数
     */
    public int crashNum = 0;
    
    @Override
    public String toString() {
        // Lists every field except isBgDown, so that flag never appears in this text.
        return "VConfig [id="+ recordId + ", language="+language
                + ", country="+country+", isAutoDownFileOnWifi="+isAutoDownFileOnWifi
                + ", appStorageSize=" + appStorageSize 
                + ", appStoragePath=" + appStoragePath
                + ", isDownFull1080p=" + isDownFull1080p
                + ", isSupportNativePlay=" + isSupportNativePlay
                + ", isSupportThumb=" + isSupportThumb
                + ", appUseTimes=" + appUseTimes
                + ", crashNum=" + crashNum
                + "]";
    }
}
