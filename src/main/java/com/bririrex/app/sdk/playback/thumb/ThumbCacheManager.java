/*
 * Keeps an in-memory list of a device's thumbnail files and provides the code that fills, queries
 * and prunes it. Thumbnails live under cacheDir in folders named by formatTime stamps, and each
 * file becomes a ThumbFile with the UTC millisecond time parsed from its name. thumbFiles is
 * shared with the download and helper threads and guarded by lock; each change to it ends in
 * notifyThumbsUpdated, which sorts the list and hands it to listeners. setThumbDir must run before
 * folder work, because the static cacheDir is read everywhere. The idle and downloading flags are
 * shared with ThumbDownloadThread to stop or gate downloads.
 */
package com.bririrex.app.sdk.playback.thumb;

import android.annotation.SuppressLint;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.playback.model.PlaybackSegment;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.TimeFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class ThumbCacheManager {
    private static final String[] noMediaFiles = { ".nomedia" };
    /**
     * Static; setThumbDir replaces it with the device folder ending in a slash, and folder names
     * are appended to it directly.
     */
    public static String cacheDir = SdkConfig.thumbRootPath + "temp";
    /**
     * ThumbFile entries with millisecond times, touched under lock and passed to listeners as this
     * same list instance.
     */
    public List thumbFiles = new LinkedList();
    private ArrayList listeners = new ArrayList();
    public Object lock = new Object();
    /**
     * Cleared only in refreshThumbFiles; while set, removeSegmentThumbs without immediatly queues
     * the segment instead of deleting.
     */
    public boolean busy = false;
    private List pendingThumbs = new LinkedList();
    private List pendingSegments = new LinkedList();

    /**
     * Set by startThumbDownload and cleared when ThumbDownloadThread's loop ends, so a second
     * download thread is refused.
     */
    boolean downloading = false;
    /**
     * True ends the download loop and makes ThumbDownloadListener.isCancelled report true.
     */
    boolean idle = true;
    /**
     * Play position in seconds, compared with segment times; Long.MAX_VALUE means unset, so the
     * search starts at the newest segment.
     */
    private long playTime = Long.MAX_VALUE;
    private Comparator timeComparator = new ThumbFileComparator(this);

    /**
     * Parses the time string FileUtils.getTimeString extracts as UTC milliseconds; any exception
     * yields -1, which callers use to skip the file.
     */
    @SuppressLint("SimpleDateFormat")
    private long parseFileTime(String name) {
        long time = -1;
        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
            sf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            String date = FileUtils.getTimeString(name);
            time = sf.parse(date).getTime();
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Takes seconds, multiplies by 1000 and prints a fixed-width UTC stamp, so string order
     * matches time order for the sorts and compareTo checks here.
     */
    public static String formatTime(long sTime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        sf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        Date tempD = new Date(sTime * 1000);
        return sf.format(tempD);
    }

    /**
     * Picks the next archive name to fetch, first inside the segment holding playTime, then
     * widening one segment at a time both ways, searching earlier segments from their end and
     * later ones from their start. Returns null when there are no segments or nothing outside
     * excludes is missing.
     */
    String findUndownloadedThumb(long playTime, Set excludes) {
        String pkgName = null;
        List<PlaybackSegment> segments = SdkCore.getInstance().liveMgr.pbSegments;
        if (segments == null || segments.isEmpty()) {
            return null;
        }
        try {
            int segSize = segments.size();
            PlaybackSegment seg = segments.get(segSize - 1);
            int segIndex = segSize - 1;
            // If playTime lies in no segment, the loop falls through with the last segment
            // selected, as in the unset case.
            if (playTime != Long.MAX_VALUE) {
                for (int i = 0; i < segSize; i++) {
                    seg = segments.get(i);
                    segIndex = i;
                    if (playTime > seg.startTime && playTime <= seg.endTime) {
                        break;
                    }
                }
            }
            pkgName = findThumbInSegment(seg, playTime, excludes);
            if (pkgName != null) {
                return pkgName;
            }
            int curDistance = 0;
            // curDistance grows before use, so the first pass looks one segment away; the loop
            // ends once both sides run past the list.
            while (segIndex - curDistance > -1 || segIndex + curDistance < segSize) {
                curDistance++;
                String pre = null;
                if (segIndex - curDistance > -1) {
                    seg = segments.get(segIndex - curDistance);
                    pre = findThumbInSegment(seg, seg.endTime, excludes);
                }
                String next = null;
                if (segIndex + curDistance < segSize) {
                    seg = segments.get(segIndex + curDistance);
                    next = findThumbInSegment(seg, seg.startTime, excludes);
                }

                if (pre != null || next != null) {
                    if (pre != null) {
                        if (next == null) {
                            pkgName = pre;
                        } else {
                            String preStr = formatTime(playTime);
                            // With candidates on both sides, the compareTo results of the
                            // formatted play time against each name decide; ties go to the earlier
                            // segment.
                            if (preStr.compareTo(pre) <= next.compareTo(preStr)) {
                                pkgName = pre;
                            } else {
                                pkgName = next;
                            }
                        }
                    } else if (next != null) {
                        pkgName = next;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // On any exception the value pkgName holds so far is returned.
            Logger.logError("PlaybackMgr", "getNoDownThumbPackeNameByPlayTime()", e);
        }
        return pkgName;
    }

    /**
     * A thumb time counts as missing when its folder under cacheDir does not exist; the result is
     * the bare folder name plus .tar, so it matches the names kept in excludes.
     */
    private String findThumbInSegment(PlaybackSegment seg, long playTime, Set excludes) {
        String fileName = null;
        File file;
        // A segment without thumb times is represented by one archive named after its start time.
        if (seg.thumbTimes == null || seg.thumbTimes.isEmpty()) {
            fileName = cacheDir + formatTime(seg.startTime);
            file = new File(fileName);
            if (!file.exists()) {
                fileName = file.getName() + ".tar";
                if (!excludes.contains(fileName)) {
                    return fileName;
                }
            }
        } else {
            int segSize = seg.thumbTimes.size();
            int curDistance = 0;
            int segIndex = segSize - 1;
            long segTime = (Long) seg.thumbTimes.get(segIndex);
            // segIndex ends on the last thumb time not after playTime: times 100, 200, 300 with
            // playTime 250 give index 1; a playTime before the first time leaves it on the last
            // entry.
            for (int i = 0; i < segSize && playTime >= (Long) seg.thumbTimes.get(i); i++) {
                segIndex = i;
            }
            // Searches outward, lower side first; at distance 0 both checks hit the same entry, so
            // 200 is tried before 100 and 300.
            while (segIndex - curDistance > -1 || segIndex + curDistance < segSize) {
                if (segIndex - curDistance > -1) {
                    fileName = cacheDir + formatTime((Long) seg.thumbTimes.get(segIndex - curDistance));
                    file = new File(fileName);
                    if (!file.exists()) {
                        fileName = file.getName() + ".tar";
                        if (!excludes.contains(fileName)) {
                            return fileName;
                        }
                    }
                }

                if (segIndex + curDistance < segSize) {
                    fileName = cacheDir + formatTime((Long) seg.thumbTimes.get(segIndex + curDistance));
                    file = new File(fileName);
                    if (!file.exists()) {
                        fileName = file.getName() + ".tar";
                        if (!excludes.contains(fileName)) {
                            return fileName;
                        }
                    }
                }
                curDistance++;
            }
        }
        return null;
    }

    /**
     * Sorts the list in place with ThumbFileComparator, then calls each listener while holding
     * lock and then the listeners monitor, in that order.
     */
    void notifyThumbsUpdated(List files) {
        synchronized (lock) {
            Collections.sort(files, timeComparator);
            Logger.log("PlaybackMgr", "notify updateThumb ,size:" + files.size());
            synchronized (listeners) {
                for (ThumbUpdateListener listener : (ArrayList<ThumbUpdateListener>) listeners) {
                    listener.onThumbsUpdated(files);
                }
            }
        }
    }

    /**
     * Only raises idle; the thread stops at its next check and clears downloading itself.
     */
    public void stopDownload() {
        idle = true;
    }

    /**
     * 启动一个线程下载目标设备的缩略图，下载后自动解压缩并加载
     */
    public void startThumbDownload(Device device) {
        // Needs a connected device that supports thumbs and no download already running.
        if (null == device || !device.isConnected || !device.capacity.supportThumb || downloading) {
            return;
        }
        idle = false;
        downloading = true;
        new ThumbDownloadThread(this, "download_thumb_thread", device).start();
    }

    /**
     * 刷新缩略图缓存
     */
    @SuppressLint("SimpleDateFormat")
    public void refreshThumbFiles(Device device, List segments) {
        // Rebuilds thumbFiles from the folders named by the segments' start and thumb times,
        // newest first, then prunes older folders on another thread.
        setThumbDir(device);
        // 搜索目录，加载所有文件，过旧的文件删除。
        long t1 = System.currentTimeMillis();
        synchronized (lock) {
            // 清空原来缓存，重新加载
            thumbFiles.clear();
            List groupNames = new ArrayList();
            for (PlaybackSegment seg : (List<PlaybackSegment>) segments) {
                if (!groupNames.contains(formatTime(seg.startTime))) {
                    groupNames.add(formatTime(seg.startTime));
                }
                if (seg.thumbTimes != null) {
                    for (Long thumb : (List<Long>) seg.thumbTimes) {
                        if (!groupNames.contains(formatTime(thumb))) {
                            groupNames.add(formatTime(thumb));
                        }
                    }
                }
            }
            // Fixed-width stamps sort chronologically, so the last name is the newest, which
            // deleteOldThumbFolders relies on.
            Collections.sort(groupNames);
            try {
                // 累计超过50个文件夹时刷新一次界面
                int flushCount = 0;
                long t2 = System.currentTimeMillis();
                for (int i = groupNames.size() - 1; i >= 0; i--) {
                    String groupName = (String) groupNames.get(i);
                    File group = new File(cacheDir + groupName);
                    if (group.exists()) {
                        if (!group.isDirectory()) {
                            continue;
                        }

                        File[] listFiles = group.listFiles();
                        for (File file : listFiles) {
                            if (file.isFile()) {
                                long time = parseFileTime(file.getName());
                                if (-1 != time) {
                                    thumbFiles.add(new ThumbFile(file.getCanonicalPath(), time));
                                }
                            }
                        }

                        flushCount++;
                        // Listeners are notified on every 51st loaded folder: 120 folders notify
                        // after 51 and 102, plus a final call for the remaining 18.
                        if (flushCount <= 50) {
                            continue;
                        }
                        flushCount = 0;
                        notifyThumbsUpdated(thumbFiles);
                    }
                }
                if (flushCount > 0) {
                    notifyThumbsUpdated(thumbFiles);
                }

                // 启动线程，删除旧的缩略图
                new DeleteOldThumbThread(this, "delete_old_thumb_folder_thread", device, groupNames).start();
            } catch (Exception e) {
                Logger.logException("PlaybackMgr", e);
            } finally {
                // An exception skips the pruning thread, but busy is cleared either way.
                busy = false;
            }
        }
        Logger.log("PlaybackMgr", "update thumb time cost:" + (System.currentTimeMillis() - t1));
    }

    /**
     * Synchronized on the manager, not on lock. Only the folder named by the segment's start is
     * deleted, and list entries from start to end inclusive are dropped, with the seconds
     * converted to milliseconds.
     */
    public synchronized void removeSegmentThumbs(PlaybackSegment seg, boolean immediatly) {
        if (busy && !immediatly) {
            pendingSegments.add(seg);
            return;
        }
        deleteThumbFolder(seg.startTime);
        synchronized (lock) {
            // 删除缩略图列表
            Iterator iterator = thumbFiles.iterator();
            while (iterator.hasNext()) {
                ThumbFile file = (ThumbFile) iterator.next();
                if (file.time >= seg.startTime * 1000L && file.time <= seg.endTime * 1000L) {
                    iterator.remove();
                }
            }
            notifyThumbsUpdated(thumbFiles);
        }
    }

    public void removeListener(ThumbUpdateListener listener) {
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Adds a listener once; with delay, a helper thread re-sends the list to all listeners after
     * 1500 ms.
     */
    public void addListener(ThumbUpdateListener listener, boolean delay) {
        if (null != listener) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
            if (delay) {
                // 启动线程，延时1500ms再响应
                new RegisterResponseThread(this, "register_responese_thread").start();
            }
        }
    }

    /**
     * Appends files from each named folder without clearing the list, then notifies once; the
     * download thread passes the folders it just unpacked.
     */
    public synchronized void loadThumbFolders(List loadList) {
        synchronized (lock) {
            for (String name : (List<String>) loadList) {
                File group = new File(cacheDir + name);
                if (group.exists() && group.isDirectory()) {
                    File[] files = group.listFiles();
                    // A failure stops reading only the current folder; the loop continues with the
                    // next name.
                    try {
                        for (int i = 0; i < files.length; i++) {
                            long time = parseFileTime(files[i].getName());
                            if (-1 != time) {
                                thumbFiles.add(new ThumbFile(files[i].getCanonicalPath(), time));
                            }
                        }
                    } catch (Exception e) {
                        Logger.logException("PlaybackMgr", e);
                    }
                }
            }
            notifyThumbsUpdated(thumbFiles);
        }
    }

    /**
     * Listeners receive the emptied list whether or not the folder was also deleted.
     */
    public void clearThumbs(boolean cacheFile) {
        synchronized (lock) {
            if (cacheFile) {
                FileUtils.deleteDir(cacheDir, noMediaFiles);
            }
            thumbFiles.clear();
            notifyThumbsUpdated(thumbFiles);
        }
    }

    public long getPlayTime() {
        return playTime;
    }

    /**
     * Returns the path of the thumb nearest to value in milliseconds, stopping at the first time
     * at or after value, so it relies on ascending order. Ties go to the earlier file: thumbs at
     * 1000 and 3000 with value 2000 give 1000. Returns null on an empty list.
     */
    public String findThumbNameByTime(long value) {
        ThumbFile before = null, after = null;
        synchronized (lock) {
            if (thumbFiles == null || thumbFiles.isEmpty()) {
                return null;
            }
            for (Iterator iterator = thumbFiles.iterator(); iterator.hasNext();) {
                ThumbFile file = (ThumbFile) iterator.next();
                if (value <= file.time) {
                    after = file;
                    break;
                }
                before = file;
            }
        }

        if (null == after) {
            return before.path;
        }
        if (null == before) {
            return after.path;
        }

        if (Math.abs(after.time - value) < Math.abs(before.time - value)) {
            return after.path;
        }

        return before.path;
    }

    /**
     * Points the shared cacheDir at the folder derived from the device's bssid and creates it.
     */
    public void setThumbDir(Device device) {
        cacheDir = SdkConfig.thumbRootPath + FileUtils.toFolderName(device.bssid) + "/";
        FileUtils.createDir(cacheDir);
    }

    /**
     * With no group names, every subfolder except .nomedia is deleted; otherwise only folders that
     * sort before the newest group name and are missing from the list go, so folders at or after
     * that name survive.
     */
    public void deleteOldThumbFolders(Device device, List groupNames) {
        Logger.log("PlaybackMgr", "delete old thumb group begin. need exist list: " + groupNames.size());
        setThumbDir(device);
        File[] files = new File(cacheDir).listFiles();
        if (null == files) {
            return;
        }
        // 空标志，则全部清理
        if (null == groupNames || groupNames.isEmpty()) {
            String file = null;
            for (int i = 0; i < files.length; i++) {
                file = files[i].getAbsolutePath();
                if (files[i].exists() && files[i].isDirectory() && !".nomedia".equals(files[i].getName())) {
                    FileUtils.deleteDir(file, (String[]) null);
                }
            }
        } else {
            String compareTime = (String) groupNames.get(groupNames.size() - 1);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String name = file.getName();
                if (file.exists() && file.isDirectory() && !".nomedia".equals(name)
                        && name.compareTo(compareTime) < 0) {

                    if (!groupNames.contains(name)) {
                        FileUtils.deleteDir(file.getAbsolutePath(), noMediaFiles);
                    }
                    // Pauses 1 ms after each older folder examined, deleted or not.
                    TimeFormatter.sleep(1);
                }
            }
        }
    }

    public void clearInexistentFolders(List records) {
        new ClearInexistentFolderThread(this, "clear_inexistent_device_folder", records).start();
    }

    /**
     * Returns the index of the nearest thumb: 0 when the first is at or after time,
     * Integer.MAX_VALUE when all are earlier or none exist, and the earlier index on ties. Times
     * 1000, 2000, 3000 with time 2400 stop at index 2, and the closer 2000 gives 1.
     */
    public int indexOfTime(long time) {
        ThumbFile before = null, after = null;
        int index = -1;
        synchronized (lock) {
            for (Iterator iterator = thumbFiles.iterator(); iterator.hasNext();) {
                ThumbFile file = (ThumbFile) iterator.next();
                index++;
                if (time > file.time) {
                    before = file;
                    continue;
                }

                after = file;
                break;
            }
        }

        if (null == after) {
            return Integer.MAX_VALUE;
        }

        if (null == before) {
            return 0;
        }

        if (Math.abs(after.time - time) < Math.abs(before.time - time)) {
            return index;
        }
        return index - 1;
    }

    public boolean hasNoThumbs() {
        return thumbFiles.isEmpty();
    }

    /**
     * time is in seconds, as for formatTime.
     */
    @SuppressLint("SimpleDateFormat")
    public void deleteThumbFolder(long time) {
        FileUtils.deleteDir(cacheDir + formatTime(time), noMediaFiles);
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
