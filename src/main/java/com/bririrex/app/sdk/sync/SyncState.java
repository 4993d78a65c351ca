package com.bririrex.app.sdk.sync;

/**
 * Whether a sync with the camera is running; while it is, video thumbnails are not taken from
 * the playback thumbnails.
 */
public class SyncState {
    public static boolean enabled = false;

    public static boolean isActive() {
        return enabled;
    }
}
