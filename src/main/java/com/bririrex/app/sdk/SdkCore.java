package com.bririrex.app.sdk;

import android.content.Context;

import com.bririrex.app.sdk.bz.c.locale.LocaleManager;
import com.bririrex.app.sdk.bz.cache.manager.CacheManager;
import com.bririrex.app.sdk.bz.event.MessageCache;
import com.bririrex.app.sdk.bz.g.live.LiveManager;
import com.bririrex.app.sdk.bz.p2p.P2pManager;
import com.bririrex.app.sdk.bz.phone.manager.ConnectionManager;
import com.bririrex.app.sdk.bz.usermgr.account.AccountService;
import com.bririrex.app.sdk.device.cleanup.DeviceHub;
import com.bririrex.app.sdk.location.gps.LocationModule;

/**
 * Holds the SDK's services, one field for each, and starts them in the order they depend on
 * each other.
 */
public class SdkCore {
    private static SdkCore instance;

    public Context context;
    /** The phone's settings and state bus (0x2xxxx). */
    public P2pManager p2pManager;
    /** The phone's Wi-Fi and network state. */
    public ConnectionManager connectManager;
    /** The cameras and their commands (0x4xxxx). */
    public DeviceHub deviceHub;
    public LocaleManager localMgr;
    /** The local media cache (0x3xxxx). */
    public CacheManager cacheManager;
    /** The cloud account (0x10xxxx). */
    public AccountService accountService;
    public LocationModule locationMgr;
    public MessageCache messageCache;
    /** Live view and playback of the connected camera. */
    public LiveManager liveMgr;
    public AppService appService = new AppService();
    /** The name the phone shows to the cloud side. */
    public String alias = android.os.Build.MODEL;

    public static SdkCore getInstance() {
        return instance;
    }

    /** Sets the instance and its context before any service is built, as the services read both. */
    public static synchronized SdkCore init(Context context) {
        instance = new SdkCore();
        instance.context = context.getApplicationContext();
        SdkConfig.init(instance.context);
        return instance;
    }

    public void start() {
        p2pManager = new P2pManager(context);
        connectManager = new ConnectionManager(context);
        deviceHub = new DeviceHub(context);
        localMgr = new LocaleManager(context);
        cacheManager = new CacheManager(context);
        accountService = new AccountService(context);
        locationMgr = new LocationModule(context);
        messageCache = new MessageCache(context);
        liveMgr = new LiveManager(context);

        p2pManager.onStart();
        connectManager.onStart();
        // the settings row reaches the phone side before the download side reads it
        localMgr.onStart();
        deviceHub.onStart();
        cacheManager.onStart();
        deviceHub.refs.bindManagers();
        accountService.onStart();
        locationMgr.onStart();
        messageCache.onStart();
        liveMgr.onStart();
    }
}
