package com.bririrex.app.ui.share.volley;

import com.android.volley.toolbox.ImageLoader;
import com.bririrex.app.ui.share.cache.ImageCache;

/**
 * Volley pieces shared by the screens.
 */
public class VolleyHelper {

    public static ImageLoader.ImageCache getImageCache() {
        return ImageCache.getInstance();
    }
}
