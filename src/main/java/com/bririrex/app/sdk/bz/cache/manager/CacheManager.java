/*
 * Keeps the local photo and video cache in step with the files on disk and with the rows in
 * videoStore and photoStore, and applies user actions to both. onStart builds the download workers
 * and moves stored paths that sit outside the current image and video folders. It then starts a
 * ScanTask thread, which calls syncFiles, and registers for device events. Deletions and favourite
 * changes update the item objects and write them through the matching store; deletions also
 * dispatch an event and refresh every worker.
 */
package com.bririrex.app.sdk.bz.cache.manager;

import android.content.Context;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.dao.AlbumDao;
import com.bririrex.app.sdk.bz.dao.MediaFileDao;
import com.bririrex.app.sdk.bz.dao.VideoFileDao;
import com.bririrex.app.sdk.bz.cache.download.CleanupHandler;
import com.bririrex.app.sdk.download.DownloadHandler;
import com.bririrex.app.sdk.bz.cache.download.DownloadWorker;
import com.bririrex.app.sdk.bz.cache.download.PhotoDownloadHandler;
import com.bririrex.app.sdk.bz.cache.download.VideoDownloadHandler;
import com.bririrex.app.sdk.bz.cache.model.Album;
import com.bririrex.app.sdk.bz.cache.model.CacheItem;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.bz.device.DeviceListener;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.config.CameraProtocol;
import com.bririrex.app.sdk.service.MsgService;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.thumbnail.Thumbnailer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CacheManager extends MsgService implements DeviceListener {
    public PhotoDownloadHandler photoHandler;
    public VideoDownloadHandler videoHandler;
    public CleanupHandler cleanupHandler;
    /**
     * Not put in workers, so the refresh loops skip it; onDeviceAdded clears it and
     * onDeviceUpdated hands it the device.
     */
    public DownloadHandler syncHandler;
    /**
     * Raw list of DownloadWorker, filled in onStart; it is null until then, and deleteItems and
     * ScanTask iterate it.
     */
    public List workers;
    /**
     * Created and started by ScanTask on its own thread, so it stays null until that thread runs.
     */
    public Thumbnailer thumbnailer;
    public AlbumDao recordStore = new AlbumDao(context);
    public VideoFileDao videoStore = new VideoFileDao(context);
    public MediaFileDao photoStore = new MediaFileDao(context);

    public Object lock = new Object();

    public CacheManager(Context context) {
        super(context);
    }

    // reconciles the stored items with the files on disk and fills both maps by local path
    void syncFiles(HashMap videos, HashMap photos) {
        // Stored rows are keyed by localPath, so two rows with the same path keep only the later
        // one.
        HashMap<String, VideoItem> vItemMap = new HashMap<String, VideoItem>();
        HashMap<String, PhotoItem> iItemMap = new HashMap<String, PhotoItem>();
        List<VideoItem> tmpVList = videoStore.listAll();
        List<PhotoItem> tmpIList = photoStore.queryAllMedia();
        for (VideoItem item : tmpVList) {
            vItemMap.put(item.localPath, item);
        }
        for (PhotoItem photo : tmpIList) {
            iItemMap.put(photo.localPath, photo);
        }

        // The caller's maps start as a copy of the stored rows, and the scans below add and drop
        // entries. vItemMap and iItemMap keep tracking the stored rows that still need a file.
        videos.putAll(vItemMap);
        photos.putAll(iItemMap);

        HashSet<String> videoFiles = new HashSet<String>();
        HashSet<String> photoFiles = new HashSet<String>();

        File videoDir = new File(SdkConfig.videoDir);
        File[] files = videoDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    String href = file.getAbsolutePath();
                    videoFiles.add(href);
                    // A file with no stored row gets a thumbnail, is marked synced and is
                    // inserted, so the next scan finds it in the store.
                    if (!vItemMap.containsKey(href)) {
                        VideoItem v = new VideoItem(file);
                        v.generateThumbnail();
                        v.isSynced = true;
                        videos.put(v.localPath, v);
                        videoStore.insert2(v);
                    } else {
                        VideoItem oldItem = vItemMap.get(href);
                        // A file shorter than its stored fileSize counts as incomplete. A row of
                        // 10,485,760 bytes against a 4,194,304-byte file deletes both, and removes
                        // the path from both maps so the missing-file pass skips it.
                        if (file.length() < oldItem.fileSize) {
                            FileUtils.deleteFile(href);
                            videoStore.deleteByPath(href);
                            vItemMap.remove(href);
                            videos.remove(href);
                        } else {
                            // Only unsynced rows are written back, so unchanged rows cost no
                            // update.
                            if (!oldItem.isSynced) {
                                oldItem.isSynced = true;
                                videoStore.update2(oldItem);
                            }
                        }
                    }
                }
            }
        }

        File photoDir = new File(SdkConfig.imageDir);
        files = photoDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    String href = file.getAbsolutePath();
                    photoFiles.add(href);
                    if (!iItemMap.containsKey(href)) {
                        PhotoItem v = new PhotoItem(file);
                        v.generateThumbnail();
                        // Links the photo to the latest stored video starting within five seconds
                        // either side; a photo at 12:00:10 searches 12:00:05 to 12:00:15.
                        // attachVideoUrl stays null when none is found.
                        long start = v.createTime - 5 * 1000;
                        long end = v.createTime + 5 * 1000;
                        VideoItem attachVideo = videoStore.findLatestInRange(start, end);
                        v.attachVideoUrl = (attachVideo == null ? null : attachVideo.localPath);
                        v.isSynced = true;
                        photos.put(v.localPath, v);
                        photoStore.insertMedia(v);
                    } else {
                        PhotoItem oldItem = iItemMap.get(href);
                        if (file.length() < oldItem.fileSize) {
                            FileUtils.deleteFile(href);
                            photoStore.deleteByPath(href);
                            iItemMap.remove(href);
                            photos.remove(href);
                        } else {
                            if (!oldItem.isSynced) {
                                oldItem.isSynced = true;
                                photoStore.updateMedia(oldItem);
                            }
                        }
                    }
                }
            }
        }

        // Rows left here whose path was not in the folder listing have lost their file; when a
        // folder cannot be listed, every row of that kind counts as missing.
        Set<String> videoKeys = vItemMap.keySet();
        Set<String> photoKeys = iItemMap.keySet();

        for (String key : videoKeys) {
            if (!videoFiles.contains(key)) {
                CacheItem v = (CacheItem) videos.remove(key);
                // Type 0 items keep their row, flagged isDeleted, and other types lose the row;
                // either way the item leaves the caller's map.
                if (v.type == 0) {
                    v.isDeleted = true;
                    videoStore.update2((VideoItem) v);
                } else {
                    videoStore.deleteByPath(v.localPath);
                }
            }
        }

        for (String key : photoKeys) {
            if (!photoFiles.contains(key)) {
                CacheItem v = (CacheItem) photos.remove(key);
                if (v.type == 0) {
                    v.isDeleted = true;
                    photoStore.updateMedia((PhotoItem) v);
                } else {
                    photoStore.deleteByPath(v.localPath);
                }
            }
        }

        // Dispatched once after both folders, whether or not anything changed.
        dispatch(196609, null);
    }

    /**
     * Returns the albumName of the first album the store gives for this id, or null when there is
     * none.
     */
    public String findPathByType(int type) {
        String path = null;
        List<Album> recordItemList = recordStore.queryAlbumsById(type);
        if (!recordItemList.isEmpty()) {
            Album recordItem = recordItemList.get(0);
            path = recordItem.albumName;
        }
        return path;
    }

    @Override
    public void onStart() {
        // Handlers are created before the scan thread starts, because ScanTask refreshes every
        // entry in workers.
        workers = new ArrayList();
        photoHandler = new PhotoDownloadHandler(this);
        workers.add(photoHandler);
        videoHandler = new VideoDownloadHandler(this);
        workers.add(videoHandler);
        cleanupHandler = new CleanupHandler(this);
        workers.add(cleanupHandler);

        syncHandler = new DownloadHandler(this);

        // Old folder paths; each migration runs only when storage is available and the store
        // reports a match for that folder.
        String dir1 = SdkConfig.appDir + "/img/";
        String dir2 = SdkConfig.appDir + "/video/";
        // move stored paths from the old folders into the current ones
        if (SdkConfig.isStorageAvailable() && photoStore.existsByPath(dir1)) {
            List<String> paths = photoStore.listAllPaths();
            // Each stored path outside imageDir is moved to imageDir under the same file name. An
            // existing file changes its row only if the rename succeeds; a file already gone has
            // its row repointed anyway.
            for (String path : paths) {
                if (!path.startsWith(SdkConfig.imageDir)) {
                    File f = new File(path);
                    if (f.exists()) {
                        File dest = new File(SdkConfig.imageDir + f.getName());
                        if (f.renameTo(dest)) {
                            photoStore.updateFilePath(path, SdkConfig.imageDir + f.getName());
                        }
                    } else {
                        photoStore.updateFilePath(path, SdkConfig.imageDir + f.getName());
                    }
                }
            }
        }

        if (SdkConfig.isStorageAvailable() && videoStore.existsByPathLike(dir2)) {
            List<String> paths = videoStore.listAllPaths();
            // Same migration for video paths, into videoDir.
            for (String path : paths) {
                if (!path.startsWith(SdkConfig.videoDir)) {
                    File f = new File(path);
                    if (f.exists()) {
                        File dest = new File(SdkConfig.videoDir + f.getName());
                        if (f.renameTo(dest)) {
                            videoStore.updateFilePath(path, SdkConfig.videoDir + f.getName());
                        }
                    } else {
                        videoStore.updateFilePath(path, SdkConfig.videoDir + f.getName());
                    }
                }
            }
        }
        // 加载本地文件
        new Thread(new ScanTask(this), "sacnLocalFile").start();
        // 监听设备状态
        SdkCore.getInstance().deviceHub.addListener(this);
    }

    /**
     * Only clears isNew and saves the item through the store of its kind; the file and its row are
     * kept, and null is ignored.
     */
    public void removeItem(final CacheItem item) {
        if (item != null) {
            item.isNew = false;
            if (item.isVideo()) {
                videoStore.update2((VideoItem) item);
            } else {
                photoStore.updateMedia((PhotoItem) item);
            }
        }
    }

    @Override
    public void onDeviceAdded(Device info) {
        syncHandler.clearAll();
    }

    @Override
    public void onDeviceUpdated(Device info) {
        syncHandler.setSource(info);
    }

    /**
     * Does nothing without a current device. The album is found by bssid; if none exists, one
     * named from the ssid is inserted and read back, so the photo gets the id the store assigned.
     */
    public void onFileSaved(File file) {
        Device device = SdkCore.getInstance().deviceHub.getCurrentDevice();
        if (device != null) {
            Album album = null;
            List<Album> albumList = recordStore.queryAlbumsByDevice(device.bssid);
            if (albumList.isEmpty()) {
                album = new Album();
                album.albumName = CameraProtocol.stripProductPrefix(device.ssid, device);
                album.deviceName = device.bssid;
                album.createDate = System.currentTimeMillis();
                recordStore.insertAlbum(album);
                albumList = recordStore.queryAlbumsByDevice(device.bssid);
                if (!albumList.isEmpty()) {
                    album = albumList.get(0);
                }
            } else {
                album = albumList.get(0);
            }

            if (album != null) {
                // If the read-back finds no album, no photo is stored and nothing is dispatched.
                PhotoItem v = new PhotoItem(file);
                v.isSynced = true;
                v.fileSize = file.length();
                v.albumsId = album.id;
                photoStore.insertMedia(v);

                dispatch(196611, null);
            }
        }
    }

    /**
     * An unknown path leaves the list empty, which setFavoriteItems ignores.
     */
    public void setFavoritePhotoByPath(String path, boolean isFave) {
        ArrayList<PhotoItem> t = new ArrayList<PhotoItem>();
        PhotoItem photoItem = photoStore.findByPath(path);
        if (photoItem != null) {
            t.add(photoItem);
        }
        setFavoriteItems(t, isFave);
    }

    /**
     * Synchronized on this manager; the path-based deletes hold the same monitor and re-enter it.
     */
    public synchronized void deleteItems(Collection items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        Iterator iter = items.iterator();
        CacheItem item = null;
        while (iter.hasNext()) {
            item = (CacheItem) iter.next();
            // Only items whose file was deleted are updated, using the same type 0 rule as
            // syncFiles; a failed delete leaves item and row as they were.
            if (FileUtils.deleteFile(item.localPath)) {
                Logger.logInfo(serviceName, "delete file: " + item.localPath);
                item.isDeleted = true;
                if (item.isVideo()) {
                    if (item.type == 0) {
                        videoStore.update2((VideoItem) item);
                    } else {
                        videoStore.deleteByPath(item.localPath);
                    }
                } else {
                    if (item.type == 0) {
                        photoStore.updateMedia((PhotoItem) item);
                    } else {
                        photoStore.deleteByPath(item.localPath);
                    }
                }

            }
        }
        // Runs after every non-empty call, even when no file could be deleted.
        dispatch(196611, null);
        for (DownloadWorker handler : (List<DownloadWorker>) workers) {
            handler.refresh();
        }
    }

    // 标为收藏
    public void setFavoriteItems(Collection items, boolean isFave) {
        // Not synchronized and dispatches no event, unlike deleteItems.
        if (items == null || items.isEmpty()) {
            return;
        }
        Iterator iter = items.iterator();
        CacheItem item = null;
        while (iter.hasNext()) {
            item = (CacheItem) iter.next();
            item.isFave = isFave;
            if (item.isVideo()) {
                videoStore.update2((VideoItem) item);
            } else {
                photoStore.updateMedia((PhotoItem) item);
            }
        }
    }

    /**
     * True whenever a row exists for the path, even if the file itself could not be deleted.
     */
    public synchronized boolean deleteVideoByPath(String path) {
        VideoItem photoItem = videoStore.findByPath(path);
        if (photoItem == null) {
            return false;
        }
        List items = new ArrayList<VideoItem>(1);
        items.add(photoItem);
        deleteItems(items);
        return true;
    }

    public void setFavoriteVideoByPath(String path, boolean isFave) {
        List<VideoItem> t = new ArrayList<VideoItem>();
        VideoItem videoItem = videoStore.findByPath(path);
        if (videoItem != null) {
            t.add(videoItem);
        }
        setFavoriteItems(t, isFave);
    }

    /**
     * Same contract as deleteVideoByPath, using the photo store.
     */
    public synchronized boolean deletePhotoByPath(String path) {
        PhotoItem photoItem = photoStore.findByPath(path);
        if (photoItem == null) {
            return false;
        }
        List items = new ArrayList<PhotoItem>(1);
        items.add(photoItem);
        deleteItems(items);
        return true;
    }

}
