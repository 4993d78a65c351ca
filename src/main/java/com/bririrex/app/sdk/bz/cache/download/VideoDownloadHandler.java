/*
 * Collects every video row that is not deleted and whose thumbnail file is missing. It then hands
 * the whole batch to the cache manager's thumbnailer in one call.
 */
package com.bririrex.app.sdk.bz.cache.download;

import com.bririrex.app.sdk.bz.cache.manager.CacheManager;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stored videos in step with their files and queues the missing thumbnails.
 */
public class VideoDownloadHandler implements DownloadWorker {
    final CacheManager manager;

    public VideoDownloadHandler(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void refresh() {
        List<VideoItem> jobs = new ArrayList<VideoItem>();
        for (VideoItem item : (List<VideoItem>) manager.videoStore.listAll()) {
            // Deleted rows are skipped even when their thumbnail is missing.
            if (!item.isDeleted && !new File(item.cacheImgUrl).exists()) {
                jobs.add(item);
            }
        }
        // When there is no thumbnailer, or no thumbnail is missing, nothing is queued.
        if (manager.thumbnailer != null && !jobs.isEmpty()) {
            manager.thumbnailer.addJobs(jobs);
        }
    }
}
