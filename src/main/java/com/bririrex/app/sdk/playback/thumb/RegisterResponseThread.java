/*
 * Waits 1500 ms, then pushes the manager's current thumb list to every registered listener;
 * addListener starts it when the caller asks for delay.
 */
package com.bririrex.app.sdk.playback.thumb;

import com.bririrex.app.sdk.utils.TimeFormatter;

class RegisterResponseThread extends Thread {

    final ThumbCacheManager owner;

    RegisterResponseThread(ThumbCacheManager thumbCacheManager, String name) {
        super(name);
        owner = thumbCacheManager;
    }

    @Override
    public void run() {
        TimeFormatter.sleep(1500);
        owner.notifyThumbsUpdated(owner.thumbFiles);
    }
}
