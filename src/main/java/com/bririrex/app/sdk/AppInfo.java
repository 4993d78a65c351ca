package com.bririrex.app.sdk;

/**
 * The app's state sent with the usage stats.
 */
public class AppInfo {
    public int status;
    public int flags;
}
