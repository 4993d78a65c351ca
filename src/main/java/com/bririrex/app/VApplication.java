/*
 * Sets the app up when its process starts. onCreate stores the static instance and a main-looper
 * handler, builds and starts the SDK, applies the preset locale and starts sharing. Last, it puts
 * a crash counter in front of whatever default handler was already set.
 */
package com.bririrex.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.ui.share.ShareManager;

/**
 * The app: creates the SDK and starts its services, applies the preset language, and counts
 * crashes in the settings row.
 */
public class VApplication extends Application {
    private static VApplication instance;

    public Handler handler;
    public Handler uiHandler;

    /**
     * Null until onCreate has run; getAppContext would throw a NullPointerException before then.
     */
    public static VApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        // Both fields point to the same main-thread handler.
        uiHandler = handler;
        SdkCore.init(this).start();
        SdkCore.getInstance().localMgr.syncSystemLocale();
        ShareManager.getInstance().init(this);
        // Installed after the SDK has started, because CrashCountHandler calls localMgr on every
        // crash. The earlier handler is wrapped so it still runs afterwards.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashCountHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }
}
