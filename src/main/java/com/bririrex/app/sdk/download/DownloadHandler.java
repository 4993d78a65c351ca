/*
 * Pulls photos and videos from the source camera into local storage and tracks what is still to
 * fetch. syncRemoteFiles records each newly seen remote file in pendingList and, when auto
 * download is on and the network is connected, in videoQueue or imageQueue; enqueueTask puts type
 * 3 videos in priorityQueue. startDownloadAfterDelay starts a DownloadRoundTask thread, which
 * calls dispatchDownloads to run autoDownloadLoop or downloadLoop according to the
 * isAutoDownFileOnWifi setting, and each loop hands over to the other when the setting flips.
 * setSource must give a device first, as most methods dereference it.
 */
package com.bririrex.app.sdk.download;

import com.bririrex.app.sdk.CameraBrand;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.DownloadListener;
import com.bririrex.app.sdk.bz.cache.manager.CacheManager;
import com.bririrex.app.sdk.bz.cache.model.Album;
import com.bririrex.app.sdk.bz.cache.model.CacheItem;
import com.bririrex.app.sdk.bz.cache.model.DownloadProgress;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.devmgr.DeviceEventListener;
import com.bririrex.app.sdk.bz.listener.ShowResultListener;
import com.bririrex.app.sdk.device.WifiStatus;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.cmd.RequestSender;
import com.bririrex.app.sdk.config.CameraProtocol;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.service.MsgListener;
import com.bririrex.app.sdk.net.download.FileDownloader;
import com.bririrex.app.sdk.sync.SyncState;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.TimeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 远程资源文件下载管理器
 */
public class DownloadHandler implements DeviceEventListener, MsgListener {

    static final String TAG = "ResDownloadHandler";

    /**
     * May be null; this class calls its onProgress only for a file already on disk, with done and
     * total both set to the file's length.
     */
    public DownloadListener listener;
    /**
     * Kept by setShowResultListener only while a priority fetch runs.
     */
    ShowResultListener showResultListener;
    /**
     * Every new remote file from syncRemoteFiles, newest batch first; getPendingTasks and
     * getFinishedVideos split it by whether the type is 3.
     */
    private ArrayList pendingList; // 待下载列表
    /**
     * Every item with a path that syncRemoteFiles saw for the first time; a copy-on-write list, so
     * it can be read and iterated while another thread appends.
     */
    public List remoteFiles = new CopyOnWriteArrayList(); // 远程资源列表
    /**
     * Both progress objects are replaced at the start of each download of their kind, so a caller
     * holding an old one sees no later file.
     */
    DownloadProgress videoProgress;
    DownloadProgress imageProgress;
    /**
     * Storage paths appended by recordDownloaded and emptied by clearAll.
     */
    ArrayList downloadedPaths;
    /**
     * Local paths that syncRemoteFiles has already taken in; a failed add marks a repeat, and
     * removeTasks drops a path so that a later sync takes the file in again.
     */
    private HashSet downloadingPaths = new HashSet();
    /**
     * Type 3 videos added through enqueueTask, kept sorted.
     */
    ArrayList priorityQueue; // 优先级队列
    ArrayList videoQueue;
    ArrayList imageQueue;
    /**
     * Set the first time recordDownloaded runs, which then starts DownloadedPathsThread; this
     * class never clears it.
     */
    boolean threadStarted = false;
    Object queueLock = new Object();
    /**
     * Set under queueLock by queueVideo when it starts PriorityDownloadThread, and cleared by
     * onFetchStopped; while it is set, downloadLoop fetches only images.
     */
    boolean fetching = false;
    /**
     * Each is set by autoDownloadLoop just before it starts a thread of that kind; while one is
     * set, no second thread of that kind is started.
     */
    boolean videoThreadRunning = false;
    boolean imageThreadRunning = false;
    /**
     * Set by startDownloadAfterDelay when a round thread starts and cleared by DownloadRoundTask
     * when the round ends; while set, no new round starts and refreshDownload skips its query.
     */
    boolean remoteDownloading = false;
    /**
     * The first condition of canAutoDownload: turned on by every startDownloadAfterDelay call and
     * off by clearAll and onFetchStopped.
     */
    private boolean autoDownloadEnabled = false;
    /**
     * Makes the check and set of remoteDownloading in startDownloadAfterDelay one step, so two
     * callers cannot both start a round.
     */
    private Object videoLock = new Object();
    /**
     * videoFlag is set through setFlags(false) and cleared when downloadImage starts; imageFlag is
     * set through setFlags(true) and cleared when downloadVideo starts.
     */
    boolean videoFlag = false;
    boolean imageFlag = false;
    /**
     * One video download and one image download may run at once, but never two of the same kind.
     */
    private Object videoTaskLock = new Object();
    private Object imageTaskLock = new Object();

    /**
     * Holds the photo, video and record stores and dispatches this class's events.
     */
    CacheManager context;
    /**
     * The album that synced items are filed under, set by updateDownloadState.
     */
    Album downloadState;
    /**
     * Null until setSource, and null again after remove is called for this device.
     */
    Device device;

    public DownloadHandler(CacheManager context) {
        this.context = context;
        // initQueues also registers this handler for device events and messages before the
        // constructor returns.
        initQueues();
    }

    // /////////////////////////////public///////////////////////////////////////

    public void clearPending() {
        // Unchecks and drops every item in videoQueue and imageQueue; priorityQueue and
        // pendingList are left as they are, so the items still count as pending.
        synchronized (queueLock) {
            Iterator iterator = videoQueue.iterator();
            CacheItem item;
            while (iterator.hasNext()) {
                item = (CacheItem) iterator.next();
                item.isCheck = false;
            }
            iterator = imageQueue.iterator();
            while (iterator.hasNext()) {
                item = (CacheItem) iterator.next();
                item.isCheck = false;
            }
            videoQueue.clear();
            imageQueue.clear();
        }
    }

    /**
     * Takes the named item out of pendingList and out of the first of priorityQueue, videoQueue
     * and imageQueue that holds it, unchecking it, then dispatches the new pending count. An empty
     * name does nothing.
     */
    public void removeByPath(final String id) {
        if (StringUtils.isEmpty(id))
            return;
        // Runs first so that, when the name is the file now downloading, the matching flag is set.
        handleSelection(id);
        synchronized (queueLock) {
            removeItem(pendingList, id, false);
            // A hit in priorityQueue returns here, before the count is dispatched; items that
            // enqueueTask puts there are type 3, which the count leaves out.
            if (removeItem(priorityQueue, id, false) != null)
                return;
            if (removeItem(videoQueue, id, false) == null)
                removeItem(imageQueue, id, false);
        }
        context.dispatch(197892, getPendingTasks().size());
    }

    /**
     * Unlike removeByPath, the item stays in pendingList and no count event is sent; a null item
     * does nothing.
     */
    public void cancelTask(CacheItem item) {
        if (item != null) {
            handleSelection(item.name);
            item.isCheck = false;
            if (item.isVideo()) {
                // Type 3 videos sit in priorityQueue when added through enqueueTask, in videoQueue
                // through enqueueAll.
                if (item.type == 3) {
                    if (removeItem(priorityQueue, item.name, false) == null)
                        removeItem(videoQueue, item.name, false);
                } else {
                    removeItem(videoQueue, item.name, false);
                }
            } else {
                removeItem(imageQueue, item.name, false);
            }
        }
    }

    public DownloadProgress getProgress(boolean isVideo) {
        if (isVideo) {
            return videoProgress;
        } else {
            return imageProgress;
        }
    }

    /**
     * Returns a sorted new list of the pending items whose type is not 3, built under queueLock so
     * callers can use it without the lock.
     */
    public List getPendingTasks() {
        synchronized (queueLock) {
            ArrayList localArrayList = new ArrayList();
            for (CacheItem item : (ArrayList<CacheItem>) pendingList) {
                if (3 != item.type) {
                    localArrayList.add(item);
                }
            }
            Collections.sort(localArrayList);
            return localArrayList;
        }
    }

    /**
     * Takes in a remote file list, sorting newFiles in place. Each path seen for the first time is
     * filed under the device's album, checked when auto download is on and the network is
     * connected, and added to remoteFiles; those not yet in the local stores become download
     * tasks. A path seen before only refreshes a photo's attached video URL, either in the store
     * or in pendingList.
     */
    public void syncRemoteFiles(List newFiles, boolean removePrevious, boolean download) {
        synchronized (queueLock) {
            Collections.sort(newFiles);
            List localFiles = new ArrayList();
            List downloadFiles = new ArrayList();
            // Done before the loop so that downloadState.id is set for each item's albumsId.
            updateDownloadState(device);
            boolean autoDownload = SdkCore.getInstance().localMgr.currentConfig.isAutoDownFileOnWifi;
            boolean connected = SdkCore.getInstance().connectManager.netState.isConnected();
            // Example: auto download on but no connection gives false, so new files are only added
            // to pendingList, unchecked, and are not queued.
            boolean enableDownload = autoDownload && connected;
            for (CacheItem file : (List<CacheItem>) newFiles) {
                if (downloadingPaths.add(file.localPath)) {
                    file.albumsId = downloadState.id;
                    file.isCheck = enableDownload;
                    localFiles.add(file);
                    if (file.isVideo()) {
                        // A video already in videoStore is listed but not fetched again.
                        if (context.videoStore.findByPath(file.localPath) == null) {
                            downloadFiles.add(file);
                        }
                        continue;
                    }
                    // Every item that is not a video must be a PhotoItem, or this cast throws.
                    PhotoItem photo = (PhotoItem) file;
                    PhotoItem storedPhoto = context.photoStore.findByPath(file.localPath);
                    if (storedPhoto == null) {
                        downloadFiles.add(file);
                    } else if (!StringUtils.isEmpty(photo.attachVideoUrl)
                            && !photo.attachVideoUrl.equals(storedPhoto.attachVideoUrl)) {
                        storedPhoto.attachVideoUrl = photo.attachVideoUrl;
                        context.photoStore.updateMedia(storedPhoto);
                    }
                } else if (!file.isVideo()) {
                    PhotoItem photo = (PhotoItem) file;
                    if (!StringUtils.isEmpty(photo.attachVideoUrl)) {
                        PhotoItem photoInStore = context.photoStore.findByPath(file.localPath);
                        if (photoInStore != null) {
                            if (!photo.attachVideoUrl.equals(photoInStore.attachVideoUrl)) {
                                photoInStore.attachVideoUrl = photo.attachVideoUrl;
                                context.photoStore.updateMedia(photoInStore);
                            }
                            continue;
                        }
                        // The photo is not stored yet, so the first pending item with the same
                        // name takes the new URL.
                        Iterator iterator1 = pendingList.iterator();
                        // 还在等待下载列表，同步附加视频地址
                        while (iterator1.hasNext()) {
                            CacheItem item2 = (CacheItem) iterator1.next();
                            if (item2.name.equals(photo.name)) {
                                PhotoItem tempPhoto = (PhotoItem) item2;
                                if (!photo.attachVideoUrl
                                        .equals(tempPhoto.attachVideoUrl)) {
                                    tempPhoto.attachVideoUrl = photo.attachVideoUrl;
                                }
                                break;
                            }
                        }
                    }
                }
            }
            Logger.debug(TAG, "new need Down size: " + downloadFiles.size());
            Logger.debug(TAG, "remote file size: " + remoteFiles.size());
            if (!downloadFiles.isEmpty()) {
                // Inserted at index 0, so the latest batch heads pendingList.
                pendingList.addAll(0, downloadFiles);
                // Under the Custom_NE brand every new photo is queued one by one, even when
                // enableDownload is false, and each enqueueTask call also tries to start a round.
                if (SdkConfig.LanguageCodes == CameraBrand.Custom_NE) {
                    Iterator iterator2 = downloadFiles.iterator();
                    CacheItem item3;
                    while (iterator2.hasNext()) {
                        item3 = (CacheItem) iterator2.next();
                        if (!item3.isVideo()) {
                            enqueueTask(item3);
                        }
                    }
                }
                // With newTask true, enqueueTasks does not start a round; the delayed start below
                // covers that.
                if (enableDownload)
                    enqueueTasks(downloadFiles, true);
                if (removePrevious)
                    removeTasks(downloadFiles);
                // Starts a round only if none is running and canAutoDownload holds right now, so
                // with both queues empty nothing starts.
                startDownloadAfterDelay(5000);
            }
            remoteFiles.addAll(localFiles);
        }
        // Dispatched after queueLock is released; getPendingTasks takes the lock again to get the
        // count.
        context.dispatch(197893, (Object) null);
        context.dispatch(197892, getPendingTasks().size());
    }

    public void setRemoteMode(boolean flag) {
        autoDownloadEnabled = flag;
    }

    /**
     * Turns auto mode on even when no round starts. Returns true only when it starts a new round
     * thread, named after the device, which waits delayTime milliseconds before downloading.
     */
    public boolean startDownloadAfterDelay(int delayTime) {
        setRemoteMode(true);
        synchronized (videoLock) {
            boolean r = false;
            if (device != null && !isRemoteDownloading() && canAutoDownload()) {
                Logger.info(TAG, (new StringBuilder()).append("start download remote file after delay ")
                        .append(delayTime).append(" millisecond.").toString());
                remoteDownloading = true;
                Thread t = new Thread(new DownloadRoundTask(this, delayTime),
                        (new StringBuilder()).append(device.deviceName).append("_download_thread").toString());
                t.start();
                r = true;
            }
            return r;
        }
    }

    /**
     * All of these must hold: auto mode on, network enabled, device connected, a video or image
     * queued, and not an API type 1 device that is recording. priorityQueue is not counted. device
     * must be non-null; startDownloadAfterDelay checks that first.
     */
    public boolean canAutoDownload() {
        return autoDownloadEnabled && SdkCore.getInstance().connectManager.netState.isEnabled()
                && device.isConnected
                && (!imageQueue.isEmpty() || !videoQueue.isEmpty())
                && !(device.devApiType == 1 && device.recordInfo.recording);
    }

    /**
     * Fetches one video to item.localPath and returns its stored record, or a new VideoItem for
     * the file, after making a thumbnail. Returns null for a null item, while an API type 1 device
     * is recording, or when the file is still missing after the attempt.
     */
    public VideoItem downloadVideo(VideoItem item) {
        if (null == item)
            return null;
        VideoItem result = null;
        synchronized (videoTaskLock) {
            if (device.devApiType != 1 || !device.recordInfo.recording) {
                // The device is marked busy only for pending videos, or for any video under the
                // Custom_NE brand.
                if (isFileAllowed(item)) {
                    SdkCore.getInstance().deviceHub.setBusy(device, true);
                }
                imageFlag = false;
                File file = new File(item.localPath);
                videoProgress = new DownloadProgress(item.name, item.localPath);
                VideoDownloadCallback callback = new VideoDownloadCallback(this, item, file);
                if (!file.exists()) {
                    try {
                        // API type 0 fetches by name over the device's play stream transport; API
                        // type 1 fetches over HTTP.
                        if (device.devApiType == 0) {
                            device.getTransport(Device.playStreamType)
                                    .download(item.name, file, callback);
                        } else if (device.devApiType == 1) {
                            String remoteUrl = item.remoteUrl.replace(
                                    "\\", "/");
                            remoteUrl = FileUtils.encodeUrlPath(remoteUrl);
                            remoteUrl = new StringBuilder().append("http://")
                                    .append(device.ipAddrStr).append(':').append(NetworkConfig.httpPort).append(remoteUrl)
                                    .toString();
                            new FileDownloader().download(remoteUrl, file, callback);
                        }
                    } catch (Exception ex) {
                        // On failure the item leaves its lists, and any partial file is deleted
                        // together with its videoStore record.
                        Logger.debug(TAG, "download " + item.name + " failed: " + ex);
                        removeByPath(item.name);
                        if (file.exists()) {
                            file.delete();
                            context.videoStore.deleteByPath(item.localPath);
                        }

                    }
                } else {
                    // A file already on disk is not fetched: the item leaves its lists and is
                    // reported as complete, with done and total both set to the file's length.
                    removeByPath(item.name);
                    if (listener != null) {
                        videoProgress.total = (videoProgress.done = file.length());
                        listener.onProgress(videoProgress);
                    }
                    Logger.debug(TAG, "file " + item.name + " has exist.");
                }
                // Busy is cleared only once no video is left in videoQueue or priorityQueue.
                if (videoQueue.isEmpty() && priorityQueue.isEmpty()) {
                    SdkCore.getInstance().deviceHub.setBusy(device, false);
                }
                if (!file.exists())
                    return null;
                // Looked up by item.localPath as it is, whereas downloadImage puts
                // SdkConfig.filePrefix in front of the absolute path.
                result = context.videoStore
                        .findByPath(item.localPath);
                if (result == null)
                    result = new VideoItem(file);
                result.generateThumbnail();
                // Clips still without a thumbnail, this one too, go to the thumbnailer, as clips
                // found at start do.
                context.videoHandler.refresh();
                context.dispatch(196611, (Object) null);
            }

        }
        return result;
    }

    /**
     * Follows the same flow as downloadVideo for a photo, but it leaves the device's busy flag
     * alone and also dispatches the photo's local path once the file exists.
     */
    public PhotoItem downloadImage(PhotoItem item) {
        if (null == item)
            return null;
        PhotoItem result = null;
        synchronized (imageTaskLock) {
            if (device.devApiType != 1 || !device.recordInfo.recording) {
                videoFlag = false;
                File file = new File(item.localPath);
                imageProgress = new DownloadProgress(item.name, item.localPath);
                PhotoDownloadCallback cb = new PhotoDownloadCallback(this, item, file);
                if (!file.exists()) {
                    try {
                        if (device.devApiType == 0) {
                            device.getTransport(Device.playStreamType).download(item.name, file, cb);
                        } else if (device.devApiType == 1) {
                            String remoteUrl = item.remoteUrl.replace("\\", "/");
                            remoteUrl = FileUtils.encodeUrlPath(remoteUrl);
                            remoteUrl = new StringBuilder().append("http://")
                                    .append(device.ipAddrStr).append(':').append(NetworkConfig.httpPort).append(remoteUrl)
                                    .toString();
                            new FileDownloader().download(remoteUrl, file, cb);
                        }

                    } catch (Exception ex) {
                        Logger.debug(TAG, "download " + item.name + " failed: " + ex);
                        removeByPath(item.name);
                        if (file.exists()) {
                            file.delete();
                            context.photoStore.deleteByPath(item.localPath);
                        }

                    }
                } else {
                    removeByPath(item.name);
                    if (listener != null) {
                        imageProgress.total = (imageProgress.done = file.length());
                        listener.onProgress(imageProgress);
                    }

                    Logger.debug(TAG, "file " + item.name + " has exist.");
                }
                if (!file.exists())
                    return null;
                result = context.photoStore.findByPath(SdkConfig.filePrefix
                        + file.getAbsolutePath());
                if (result == null)
                    result = new PhotoItem(file);
                result.generateThumbnail();
                context.dispatch(198145, result.localPath);
                context.dispatch(196611, (Object) null);
            }

        }
        return result;
    }

    /**
     * Queues one item, checked, and tries to start a round at once; returns false for a null item
     * or when the network is not connected. Type 3 videos go to priorityQueue, other videos to
     * videoQueue and photos to imageQueue, and equal items are not added twice. The item is not
     * added to pendingList. queueLock is not taken here, though queueVideo and onMessage hold it
     * when they call.
     */
    public boolean enqueueTask(CacheItem item) {
        boolean tag = false;
        if (item != null) {
            if (SdkCore.getInstance().connectManager.netState.isConnected()) {
                item.isCheck = true;
                if (item.isVideo()) {
                    // type 为 3 的视频加入优先级队列
                    if (item.type == 3) {
                        if (!priorityQueue.contains(item)) {
                            priorityQueue.add((VideoItem) item);
                            Collections.sort(priorityQueue);
                        }
                    } else {
                        if (!videoQueue.contains(item)) {
                            videoQueue.add(item);
                            Collections.sort(videoQueue);
                        }
                    }
                } else {
                    if (!imageQueue.contains(item)) {
                        imageQueue.add(item);
                        Collections.sort(imageQueue);
                    }
                }
                startDownloadAfterDelay(0);
                tag = true;
            }
        }
        return tag;
    }

    /**
     * Starts a round at once, unlike the syncRemoteFiles path; type 3 videos go to videoQueue
     * here.
     */
    public boolean enqueueAll(Collection tasks) {
        return enqueueTasks(tasks, false);
    }

    /**
     * Queues a video for the priority fetch unless priorityQueue already holds one of that name,
     * adds it to pendingList when missing, and starts PriorityDownloadThread if no fetch is
     * running. A null item does nothing.
     */
    public void queueVideo(VideoItem item) {
        if (item == null)
            return;
        synchronized (queueLock) {
            boolean inPending = false;
            Iterator iterator = priorityQueue.iterator();
            CacheItem queued;
            while (iterator.hasNext()) {
                queued = (CacheItem) iterator.next();
                if (queued.name.equals(item.name)) {
                    inPending = true;
                    break;
                }
            }
            if (!inPending) {
                enqueueTask(item);
                // pendingList is filled even when enqueueTask refused the item for lack of a
                // connection.
                iterator = pendingList.iterator();
                while (iterator.hasNext()) {
                    queued = (CacheItem) iterator.next();
                    if (queued.name.equals(item.name)) {
                        inPending = true;
                        break;
                    }
                }
                if (!inPending)
                    pendingList.add(item);
            }
            // Checked and set under queueLock, so only one PriorityDownloadThread is started from
            // here until onFetchStopped clears fetching; the thread also starts when the video was
            // already queued.
            if (!fetching) {
                fetching = true;
                new PriorityDownloadThread(this).start();
            }
        }
    }

    /**
     * For each item this unchecks it, removes it by name through removeByPath, and forgets its
     * path so that a later sync takes it in again. Items whose type is not 3 are collected and
     * then deleted on the camera by one DeleteFilesTask. A null or empty list does nothing.
     */
    public void removeTasks(List tasks) {
        if (tasks != null) {
            if (!tasks.isEmpty()) {
                ArrayList imgAndVideo = new ArrayList();
                Iterator<CacheItem> iterator = tasks.iterator();
                do {
                    if (!iterator.hasNext())
                        break;
                    CacheItem item = iterator.next();
                    item.isCheck = false;
                    removeByPath(item.name);
                    downloadingPaths.remove(item.localPath);
                    if (3 != item.type)
                        imgAndVideo.add(item);
                } while (true);
                deleteFiles(imgAndVideo);
            }
        }
    }

    /**
     * Acts only while a round or a priority fetch runs: a name equal to the current video
     * download's file name calls setFlags(true), and one equal to the current image download's
     * calls setFlags(false).
     */
    public void handleSelection(String path) {
        if (!isRemoteDownloading() && !isFetching())
            return;
        if (path == null)
            return;
        if (path.equals(FileUtils.getFileName(getProgress(true).name))) {
            setFlags(true);
        } else if (path.equals(FileUtils
                .getFileName(getProgress(false).name))) {
            setFlags(false);
        }
    }

    /**
     * Returns a sorted new list of the type 3 videos in pendingList, which are the items
     * getPendingTasks leaves out.
     */
    public List getFinishedVideos() {
        synchronized (queueLock) {
            ArrayList aList = new ArrayList();
            Iterator iterator = pendingList.iterator();
            while (iterator.hasNext()) {
                CacheItem item = (CacheItem) iterator.next();
                if (item.isVideo() && 3 == item.type) {
                    aList.add((VideoItem) item);
                }
            }
            Collections.sort(aList);
            return aList;
        }

    }

    /**
     * Goes through removeTasks, so the item is taken off its lists and, unless its type is 3,
     * deleted on the camera.
     */
    public void addSingleTask(CacheItem item) {
        if (item != null) {
            List list = new ArrayList();
            list.add(item);
            removeTasks(list);
        }
    }

    /**
     * true sets imageFlag and false sets videoFlag; neither is cleared here.
     */
    public void setFlags(boolean isVideoMsg) {
        if (isVideoMsg) {
            imageFlag = true;
        } else {
            videoFlag = true;
        }
    }

    public boolean isRemoteDownloading() {
        return remoteDownloading;
    }

    /**
     * Clears everything before querying, so the lists of the previous camera never mix with the
     * new one's.
     */
    public void setSource(Device source) {
        device = source;
        clearAll();
        queryEvents(device);
    }

    /**
     * Turns auto mode off, which ends a running round at its next canAutoDownload check. It also
     * sets both flags and empties every list and downloadingPaths, so the next sync treats each
     * remote file as new.
     */
    public void clearAll() {
        synchronized (queueLock) {
            setRemoteMode(false);
            setFlags(true);
            setFlags(false);
            downloadedPaths.clear();
            remoteFiles.clear();
            pendingList.clear();
            imageQueue.clear();
            videoQueue.clear();
            priorityQueue.clear();
            downloadingPaths.clear();
        }

    }

    /**
     * A removed camera stops being the source.
     */
    public void remove(Device d) {
        // Only the current source is affected; any other device is ignored.
        if (d != null && d.equals(device)) {
            clearAll();
            device = null;
        }
    }

    /**
     * Told once the priority fetch ends, or at once when none runs.
     */
    public void setShowResultListener(ShowResultListener l) {
        showResultListener = l;
        // When no fetch is running, the listener is told at once and not kept, so it is not told a
        // second time.
        if (!fetching && l != null) {
            showResultListener = null;
            l.onResult(true, false);
        }
    }

    public boolean isFetching() {
        return fetching;
    }

    /**
     * Removes the first item whose name equals id1, after setting its isCheck to checked, and
     * returns it; returns null when none matches or the list is null or empty.
     */
    private CacheItem removeItem(List queue, String id1, boolean checked) {
        if ((queue == null || queue.isEmpty()))
            return null;

        CacheItem item = null;
        for (Iterator iterator = queue.iterator(); iterator.hasNext();) {
            CacheItem candidate = (CacheItem) iterator.next();
            if (candidate.name.equals(id1)) {
                item = candidate;
                item.isCheck = checked;
                break;
            }
        }
        queue.remove(item);
        return item;
    }

    final void checkSyncFlag(boolean active) {
        if (SyncState.enabled) {
        }
    }

    /**
     * Skips while a round runs; otherwise asks a connected source camera for its remote list.
     */
    public void refreshDownload() {
        if (isRemoteDownloading()) {
            Logger.debug(TAG, "is downloading event, wait next five minute.");
            return;
        }
        if ((device != null) && (device.isConnected)) {
            queryEvents(device);
        }
    }

    /**
     * Creates the lists and two empty progress objects before registering for device events and
     * messages, since callbacks may use them as soon as registration is done.
     */
    private void initQueues() {
        pendingList = new ArrayList();
        imageQueue = new ArrayList();
        videoQueue = new ArrayList();
        priorityQueue = new ArrayList();
        downloadedPaths = new ArrayList();
        videoProgress = new DownloadProgress();
        imageProgress = new DownloadProgress();
        SdkCore.getInstance().connectManager.deviceEvents.register(this);
        // These four messages are handled in onMessage.
        SdkCore.getInstance().deviceHub.register(264450, this);
        SdkCore.getInstance().deviceHub.register(263169, this);
        SdkCore.getInstance().deviceHub.register(263170, this);
        SdkCore.getInstance().deviceHub.register(263171, this);
    }

    /**
     * Hands the thread its own copy, so later changes to the caller's list do not reach it.
     */
    private void deleteFiles(List files) {
        List newFiles = new ArrayList();
        newFiles.addAll(files);
        new DeleteFilesTask(this, newFiles).start();
    }

    /**
     * Adds each item to videoQueue or imageQueue, type 3 videos included, and checks it. Returns
     * false with nothing queued for null or when the network is not connected; an empty collection
     * returns true. With newTask false a round is started at once; with true the caller starts it.
     */
    private boolean enqueueTasks(Collection tasks, boolean newTask) {
        if (tasks == null)
            return false;
        if (!SdkCore.getInstance().connectManager.netState.isConnected()) {
            return false;
        }
        CacheItem item;
        // The update part sets isCheck after each item, so items that were already queued are
        // checked too.
        for (Iterator iterator = tasks.iterator(); iterator.hasNext(); item.isCheck = true) {
            item = (CacheItem) iterator.next();
            if (item.isVideo()) {
                if (!videoQueue.contains(item))
                    videoQueue.add(item);
            } else if (!imageQueue.contains(item))
                imageQueue.add(item);
        }

        Collections.sort(videoQueue);
        Collections.sort(imageQueue);
        if (!newTask) {
            startDownloadAfterDelay(0);
        }
        return true;
    }

    /**
     * The setting is read on each call, and each loop calls back here when the setting flips, so a
     * round follows the setting until canAutoDownload fails.
     */
    final void dispatchDownloads() {
        if (SdkCore.getInstance().localMgr.currentConfig.isAutoDownFileOnWifi)
            autoDownloadLoop();
        else
            downloadLoop();
    }

    /**
     * Polls about once a second while threads run, starting a video thread and an image thread,
     * each at minimum priority, whenever none of that kind is running and its queue has items.
     * Always returns false.
     */
    private boolean autoDownloadLoop() {
        while (canAutoDownload()) {
            if (videoThreadRunning || imageThreadRunning) {
                TimeFormatter.sleep(1000L);
            }
            if (!SdkCore.getInstance().localMgr.currentConfig.isAutoDownFileOnWifi) {
                break;
            }
            if (!videoThreadRunning && !videoQueue.isEmpty()) {
                videoThreadRunning = true;
                Thread t = new AutoVideoDownloadThread(this, "doAutoDownload_video_thread");
                t.setPriority(1);
                t.start();
            }
            if (!imageThreadRunning && !imageQueue.isEmpty()) {
                imageThreadRunning = true;
                Thread t = new AutoImageDownloadThread(this, "doAutoDownload_img_thread");
                t.setPriority(Thread.MIN_PRIORITY);// 1
                t.start();
            }
        }
        // Reached after the break when the setting was turned off, which hands the round to
        // downloadLoop; if canAutoDownload failed instead, the round ends.
        if (!SdkCore.getInstance().localMgr.currentConfig.isAutoDownFileOnWifi) {
            dispatchDownloads();
        }
        return false;
    }

    /**
     * Downloads one file per pass, taking the head of imageQueue or videoQueue without removing
     * it. Returns true when neither queue has a head, and false when canAutoDownload fails or the
     * setting turns on.
     */
    private boolean downloadLoop() {
        while (canAutoDownload() && !SdkCore.getInstance().localMgr.currentConfig.isAutoDownFileOnWifi) {
            CacheItem imageItem = null;
            CacheItem videoItem = null;
            synchronized (queueLock) {
                if (!imageQueue.isEmpty()) {
                    imageItem = (CacheItem) imageQueue.get(0);
                }
                if (!videoQueue.isEmpty()) {
                    videoItem = (CacheItem) videoQueue.get(0);
                }
            }
            // While a priority fetch runs, only photos are fetched; a queued video makes the loop
            // wait 2 seconds and look again.
            if (isFetching()) {
                if (imageItem != null) {
                    this.downloadImage((PhotoItem) imageItem);
                    SdkCore.getInstance().connectManager.netState.isConnected();
                    continue;
                }
                if (videoItem != null) {
                    TimeFormatter.sleep(2000L);
                    continue;
                }
                return true;
            }
            // The newer head wins and a tie goes to the photo. Example: a photo with createTime
            // 100 against a video with 90 picks the photo, and so does 100 against 100.
            if (imageItem != null
                    && (videoItem == null || imageItem.createTime >= videoItem.createTime)) {
                videoItem = imageItem;
            }
            if (videoItem != null) {
                if (videoItem.isVideo()) {
                    this.downloadVideo((VideoItem) videoItem);
                } else {
                    this.downloadImage((PhotoItem) videoItem);
                }
                SdkCore.getInstance().connectManager.netState.isConnected();
                continue;
            }
            return true;
        }
        if (SdkCore.getInstance().localMgr.currentConfig.isAutoDownFileOnWifi) {
            dispatchDownloads();
        }
        return false;
    }

    /**
     * Decides whether downloadVideo marks the device busy: true for pending videos, or for any
     * video under the Custom_NE brand.
     */
    private boolean isFileAllowed(VideoItem item) {
        return (item != null)
                && (item.isPending
                        || SdkConfig.LanguageCodes == CameraBrand.Custom_NE);
    }

    private boolean isDownloadable(CacheItem item) {
        return item != null && item.type != 3 && item.type != 0
                && SdkConfig.LanguageCodes != CameraBrand.Custom_NE;
    }

    /**
     * Adds each item's storage path, and starts DownloadedPathsThread on the first call only.
     */
    void recordDownloaded(ArrayList files) {
        for (Iterator iterator = files.iterator(); iterator.hasNext();) {
            CacheItem item = (CacheItem) iterator.next();
            downloadedPaths.add(FileUtils.toStoragePath(item.localPath));
        }

        if (!threadStarted) {
            threadStarted = true;
            (new DownloadedPathsThread(this)).start();
        }
    }

    @Override
    public void onWifiStatusChanged(WifiStatus wifiStatus) {

    }

    /**
     * Handles the four message codes registered in initQueues, and always returns false.
     */
    @Override
    public boolean onMessage(int msgWhat, Object msgObj) {
        switch (msgWhat) {
        case 264450: {
            // A photo the camera just took, given by its URL, goes on the photo queue, filed in
            // the camera's album as synced photos are.
            String url = (String) msgObj;
            // The name is the text after the last '/': .../DCIM/b.jpg gives b.jpg, and a URL
            // without '/' is used whole. The photo is queued through enqueueTask but not added to
            // pendingList, so it is not in the pending count.
            PhotoItem photo = new PhotoItem(url.substring(url.lastIndexOf('/') + 1));
            synchronized (queueLock) {
                updateDownloadState(device);
                photo.albumsId = downloadState.id;
                enqueueTask(photo);
            }
            break;
        }
        case 263169: {
            // Every list is emptied, so the count dispatched next is 0.
            clearAll();
            context.dispatch(197892, getPendingTasks().size());
            break;
        }
        case 263170: {
            (new DeviceChangeThread(this)).start();
            break;
        }
        case 263171: {
            (new DeviceChangeThread(this)).start();
        }
        }
        return false;
    }

    /**
     * 获取远程资源列表
     */
    public Request queryEvents(Device device) {
        // Returns the Request from RequestSender as it is; setSource and refreshDownload ignore
        // it.
        return RequestSender.send(device, LiveCommand.RES_EVENT_QUERY, null);
    }

    /**
     * Clearing fetching lets queueVideo start another priority fetch and lets downloadLoop fetch
     * videos again; turning auto mode off ends a running round at its next canAutoDownload check.
     */
    @Override
    public void onFetchStopped(boolean isVideoMsg) {
        setRemoteMode(false);
        fetching = false;
    }

    /**
     * Tries a round one second later, then passes the head of priorityQueue to queueVideo to
     * restart the priority fetch; when that queue is empty, queueVideo gets null and does nothing.
     */
    @Override
    public void onDeviceConnected(Device d) {
        if ((d != null) && (d.isConnected)) {
            startDownloadAfterDelay(1000);
            VideoItem videoItem = null;
            synchronized (queueLock) {
                if ((priorityQueue != null) && (!priorityQueue.isEmpty())) {
                    videoItem = (VideoItem) priorityQueue.get(0);
                }
            }
            queueVideo(videoItem);
        }
    }

    /**
     * Points downloadState at the album stored for the device's bssid, creating and inserting one
     * named from the device's ssid when none exists. A null device falls back to deviceHub's
     * current device, except that when no album is held yet, an empty Album is set and the lookup
     * is skipped.
     */
    public void updateDownloadState(Device device) {
        if (device == null) {
            device = SdkCore.getInstance().deviceHub.getCurrentDevice();
            if (downloadState == null) {
                downloadState = new Album();
                return;
            }
        }
        List localList = context.recordStore.queryAlbumsByDevice(device.bssid);
        if (localList.isEmpty()) {
            downloadState = new Album();

            String name = CameraProtocol.stripProductPrefix(device.ssid, device);
            downloadState.albumName = name;
            downloadState.deviceName = device.bssid;
            downloadState.createDate = System.currentTimeMillis();
            context.recordStore.insertAlbum(this.downloadState);
            // Queried again so that downloadState is the stored album; if this query is empty, the
            // unsaved album stays.
            localList = context.recordStore
                    .queryAlbumsByDevice(device.bssid);
            if (!localList.isEmpty())
                downloadState = ((Album) localList.get(0));
        } else {
            downloadState = ((Album) localList.get(0));
        }
    }
}
