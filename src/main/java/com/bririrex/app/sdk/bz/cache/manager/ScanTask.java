/*
 * Runs the start-up scan on its own thread. It starts the manager's thumbnailer, reconciles the
 * store with the files through syncFiles, and queues live videos that lack a thumbnail. It then
 * refreshes every worker and deletes thumbnails that match no live item.
 */
package com.bririrex.app.sdk.bz.cache.manager;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.bz.cache.download.DownloadWorker;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.thumbnail.Thumbnailer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ScanTask implements Runnable {
    final CacheManager manager;

    ScanTask(CacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.thumbnailer = new Thumbnailer(manager.context);
        manager.thumbnailer.start();
        File[] files = null;
        // Listed before syncFiles, so thumbnails created while syncing are never pruned in this
        // pass.
        File dir = new File(SdkConfig.thumbDir);
        if (dir.exists()) {
            files = dir.listFiles();
        }
        HashMap<String, VideoItem> videos = new HashMap<String, VideoItem>();
        HashMap<String, PhotoItem> photos = new HashMap<String, PhotoItem>();
        manager.syncFiles(videos, photos);
        List<VideoItem> vItemList = new ArrayList<VideoItem>();
        for (Map.Entry<String, VideoItem> v : videos.entrySet()) {
            VideoItem item = v.getValue();
            if (item.isDeleted) {
                continue;
            }
            File thumb = new File(item.cacheImgUrl);
            if (!thumb.exists()) {
                vItemList.add(item);
            }
        }
        manager.thumbnailer.addJobs(vItemList);

        for (DownloadWorker handler : (List<DownloadWorker>) manager.workers) {
            handler.refresh();
        }
        // 扫描缓存目录文件
        if (files != null && files.length > 0) {
            String href;
            for (File file : files) {
                if (file.isFile()) {
                    if (file.exists()) {
                        try {
                            // Characters 2 to 15 of the name are the key;
                            // "G_20190102030405_thumb.JPG" gives "20190102030405". A name shorter
                            // than 16 characters throws, and the error is logged with the file
                            // kept.
                            href = file.getName().substring(2, 16);
                            VideoItem video = manager.videoStore.findByPathLike(href);
                            // Deleted only when neither a live video row nor a live photo row
                            // matches the key.
                            if (video == null || video.isDeleted) {
                                PhotoItem photo = manager.photoStore.findByPathLike(href);
                                if (photo == null || photo.isDeleted) {
                                    file.delete();
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError(manager.serviceName, "", e);
                        }
                    }
                }
            }
        }
    }
}
