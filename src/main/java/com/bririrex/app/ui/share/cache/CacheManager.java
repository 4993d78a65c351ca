/*
 * One process-wide key-to-object map; put and get lock the shared instance so threads can use it.
 */
package com.bririrex.app.ui.share.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects kept in memory between screens, by key.
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();
    private final Map<String, Object> objects = new HashMap<String, Object>();

    public static CacheManager getInstance() {
        return instance;
    }

    public synchronized void put(String key, Object value) {
        // A repeated key replaces the earlier object, and get returns null for an unknown key.
        objects.put(key, value);
    }

    public synchronized Object get(String key) {
        return objects.get(key);
    }
}
