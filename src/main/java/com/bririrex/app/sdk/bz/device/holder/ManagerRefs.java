package com.bririrex.app.sdk.bz.device.holder;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.download.DownloadHandler;
import com.bririrex.app.sdk.device.cleanup.DeviceHub;
import com.bririrex.app.sdk.bz.p2p.P2pManager;
import com.bririrex.app.sdk.bz.phone.manager.ConnectionManager;
import com.bririrex.app.sdk.bz.c.locale.LocaleManager;

/**
 * 缓存管理器引用 
 *
 */
public class ManagerRefs {
    /**
     * 连接管理器
     */
    private ConnectionManager connectionManager;
    
    /**
     * 端对端穿越管理器
     */
    private P2pManager p2pManager;
    
    private DownloadHandler deviceCache;
        
    /**
     * 语言管理器
     */
    private LocaleManager localeManager;
    
    private long lastBindTime = 0l;
    
    private DeviceHub listener;
    
    /**
     * Only stores the listener. The manager fields stay null until bindManagers runs.
     */
    public ManagerRefs(DeviceHub listener){
    	this.listener = listener;
    }
    
    /**
     * 绑定各个管理器，获得系统管理器引用
     */
    public void bindManagers(){
        // SdkCore must already have created p2pManager, cacheManager and localMgr. If p2pManager is still
        // null, the field read throws a NullPointerException.
        connectionManager = SdkCore.getInstance().connectManager;
        p2pManager = SdkCore.getInstance().p2pManager;
        deviceCache = SdkCore.getInstance().cacheManager.syncHandler;
        localeManager = SdkCore.getInstance().localMgr;
    }
}
