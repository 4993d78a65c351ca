package com.bririrex.app.sdk;

/**
 * Holds the app's own state for the cloud side.
 */
public class AppService {
    public AppInfo appInfo = new AppInfo();
}
