package com.bririrex.app.sdk.utils.decoder;

import android.graphics.Bitmap;

/**
 * One slot of the decoder's frame cache. A free slot may take the next decoded frame.
 */
public class CacheBitmap {
    public Bitmap bitmap;
    public boolean free = true;
    public boolean drawn = false;
    public long timestamp;
}
