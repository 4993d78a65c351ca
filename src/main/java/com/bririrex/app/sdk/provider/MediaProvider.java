package com.bririrex.app.sdk.provider;

import android.net.Uri;

/**
 * The content URIs of VYProvider. The DAOs append their table path to either one.
 */
public class MediaProvider {
    public static final Uri BASE_URI = Uri.parse("content://com.soocoo.apps.camera");

    /** Same address as BASE_URI; VYProvider.delete compares against this instance. */
    public static final Uri CONTENT_URI = BASE_URI;
}
