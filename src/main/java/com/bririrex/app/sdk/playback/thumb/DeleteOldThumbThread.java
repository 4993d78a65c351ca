/*
 * Runs ThumbCacheManager.deleteOldThumbFolders on its own thread, so refreshThumbFiles can return
 * while stale folders are pruned against the group names it built.
 */
package com.bririrex.app.sdk.playback.thumb;

import com.bririrex.app.sdk.bz.device.model.Device;

import java.util.List;

class DeleteOldThumbThread extends Thread {

    final ThumbCacheManager          owner;
    final Device device;
    final List groupNames;

    DeleteOldThumbThread(ThumbCacheManager thumbCacheManager, String name, Device device, List groupNames) {
        super(name);
        owner = thumbCacheManager;
        this.device = device;
        this.groupNames = groupNames;
    }

    @Override
    public void run() {
        owner.deleteOldThumbFolders(device, groupNames);
    }
}
