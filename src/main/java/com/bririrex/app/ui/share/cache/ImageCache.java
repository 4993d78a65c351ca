/*
 * Volley's ImageLoader reads and writes bitmaps here by URL; the single instance is created on the
 * first getInstance, under the class lock.
 */
package com.bririrex.app.ui.share.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The app's one in-memory bitmap cache for volley image loads, sized to an eighth of the heap.
 */
public class ImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    private static ImageCache instance;

    private ImageCache() {
        // The limit is in bytes because sizeOf counts bytes: a 256 MB heap gives 32 MB, beyond
        // which the least recently used bitmaps are evicted.
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
