/*
 * Download callbacks for ThumbDownloadThread. A failure raises the retry count of the archive
 * being fetched, and a success unpacks it into the device folder and queues that folder for
 * loading. Cancellation follows the manager's idle flag.
 */
package com.bririrex.app.sdk.playback.thumb;

import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.net.error.DownloadError;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.TarUtils;

class ThumbDownloadListener implements DownloadListener {

    final ThumbDownloadThread owner;

    ThumbDownloadListener(ThumbDownloadThread thumbDownloadThread) {
        owner = thumbDownloadThread;
    }

    @Override
    public void onError(DownloadError error) {
        // Counts errors per archive name; at three, getFailedNames excludes the name from later
        // searches.
        if (owner.attemptCounts.containsKey(owner.currentName)) {
            owner.attemptCounts.put(owner.currentName, (Integer) owner.attemptCounts.get(owner.currentName) + 1);
        } else {
            owner.attemptCounts.put(owner.currentName, 1);
        }
    }

    @Override
    public boolean isCancelled(long downloaded) {
        return owner.owner.idle;
    }

    @Override
    public void onSuccess(String file) {
        TarUtils.untar(file, ThumbCacheManager.cacheDir, true);
        String folderName = FileUtils.getBaseName(file);
        // findThumbInSegment treats an existing folder as downloaded, so creating it stops this
        // archive being picked again.
        FileUtils.createDir(ThumbCacheManager.cacheDir + folderName);
        owner.downloadedNames.add(folderName);
        Logger.log("PlaybackMgr", "thumb tar download  untar ok:" + file + "===" + owner.downloadedNames.size());
    }

    @Override
    public void onStart(long totalSize) {
    }

    @Override
    public void onProgress(long current) {
    }
}
