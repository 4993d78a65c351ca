/*
 * Fetches thumbnail archives for a device one after another. Each round asks the manager for the
 * missing archive nearest the play time, skipping names that failed three times, and downloads it
 * through the device transport. Unpacked folders are loaded into the manager's list in batches.
 * The loop ends when no candidate is left, the manager goes idle or the device disconnects.
 */
package com.bririrex.app.sdk.playback.thumb;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.transport.Transport;
import com.bririrex.app.sdk.net.exception.SessionException;
import com.bririrex.app.sdk.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class ThumbDownloadThread extends Thread {

    final ThumbCacheManager owner;
    final Device device;
    ArrayList                        downloadedNames = new ArrayList();
    HashMap                          attemptCounts = new HashMap();
    String currentName;

    ThumbDownloadThread(ThumbCacheManager thumbCacheManager, String name, Device device) {
        super(name);
        owner = thumbCacheManager;
        this.device = device;
    }

    /**
     * Collects the names whose error count from ThumbDownloadListener.onError is at least three.
     */
    private Set getFailedNames() {
        Set failed = new HashSet();
        for (Map.Entry entry : (Set<Map.Entry>) attemptCounts.entrySet()) {
            if ((Integer) entry.getValue() >= 3) {
                failed.add(entry.getKey());
            }
        }
        return failed;
    }

    @Override
    public void run() {
        Transport transport = null;
        try {
            owner.setThumbDir(device);
            transport = device.getTransport(Device.playStreamType);
        } catch (SessionException e) {
            Logger.logException("PlaybackMgr", e);
            return;
        }

        ThumbDownloadListener listener = new ThumbDownloadListener(this);
        currentName = owner.findUndownloadedThumb(owner.getPlayTime(), getFailedNames());
        String nextName = null;
        while (null != currentName && !owner.idle) {
            if (!device.isConnected) {
                return;
            }
            transport.download(currentName, new File(ThumbCacheManager.cacheDir + currentName), listener);
            nextName = owner.findUndownloadedThumb(owner.getPlayTime(), getFailedNames());
            // Folders are loaded when ten have gathered, when there is no next archive, when
            // stopped, or while the list is still empty and two have arrived. On an empty cache,
            // for example, the second success already triggers a load.
            if (downloadedNames.size() >= 10) {
                // 每10次更新界面
                owner.loadThumbFolders(downloadedNames);
                downloadedNames.clear();
            } else if (null != nextName && !owner.idle && (owner.thumbFiles.size() != 0 || downloadedNames.size() < 2)) {
                // 1.nextName不为空，且非最后一次
            } else {
                // 2.最后一次, 下载完毕
                owner.loadThumbFolders(downloadedNames);
                downloadedNames.clear();
            }
            currentName = nextName;
        }
        owner.downloading = false;
    }
}
