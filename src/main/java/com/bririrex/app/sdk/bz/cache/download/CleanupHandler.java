/*
 * Deletes the files in the thumbnail folder that no stored video or photo points to. refresh first
 * collects the thumbnail file names of every video and photo row not marked deleted. It then
 * removes each plain file in SdkConfig.thumbDir whose name is not among them.
 */
package com.bririrex.app.sdk.bz.cache.download;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.bz.cache.manager.CacheManager;
import com.bririrex.app.sdk.bz.cache.model.CacheItem;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Deletes the thumbnails whose photo or video is no longer kept.
 */
public class CleanupHandler implements DownloadWorker {
    final CacheManager manager;

    public CleanupHandler(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void refresh() {
        // Holds bare file names, not paths, so a row's thumbnail matches by name wherever its path
        // points.
        Set<String> kept = new HashSet<String>();
        for (CacheItem item : (List<CacheItem>) manager.videoStore.listAll()) {
            if (!item.isDeleted) kept.add(new File(item.cacheImgUrl).getName());
        }
        for (CacheItem item : manager.photoStore.queryAllMedia()) {
            if (!item.isDeleted) kept.add(new File(item.cacheImgUrl).getName());
        }
        File[] thumbs = new File(SdkConfig.thumbDir).listFiles();
        // listFiles returns null when the folder is missing or unreadable; then nothing is
        // deleted.
        if (thumbs == null) return;
        for (File thumb : thumbs) {
            // Subfolders are left alone; only plain files are removed.
            if (thumb.isFile() && !kept.contains(thumb.getName())) thumb.delete();
        }
    }
}
