/*
 * Background pass over the thumbnail root. FileUtils.deleteDir runs first on the temp folder and
 * then on the root, each time with a name list that starts as .nomedia and temp. For the root
 * call, the list also holds the folder name of each given device record.
 */
package com.bririrex.app.sdk.playback.thumb;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

class ClearInexistentFolderThread extends Thread {
    final ThumbCacheManager owner;
    final List records;

    ClearInexistentFolderThread(ThumbCacheManager thumbCacheManager, String name, List records) {
        super(name);
        owner = thumbCacheManager;
        this.records = records;
    }

    @Override
    public void run() {
        ArrayList prunePolicy = new ArrayList();
        prunePolicy.add(".nomedia");
        prunePolicy.add("temp");

        // 清理临时目录
        FileUtils.deleteDir(SdkConfig.thumbRootPath + "temp",
                (String[]) prunePolicy.toArray(new String[prunePolicy.size()]));

        // Null or empty records leave only the two base names in the root call's list.
        if (null != records && !records.isEmpty()) {
            String name = null;
            for (Device record : (List<Device>) records) {
                name = FileUtils.toFolderName(record.bssid);
                prunePolicy.add(name);
            }
        }
        FileUtils.deleteDir(SdkConfig.thumbRootPath,
                (String[]) prunePolicy.toArray(new String[prunePolicy.size()]));
    }
}
