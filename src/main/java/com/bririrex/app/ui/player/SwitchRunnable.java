package com.bririrex.app.ui.player;

import com.bririrex.app.sdk.playback.thumb.PlaybackSwitches;

/**
 * Plays, on the UI thread, the stream the camera switched to.
 */
class SwitchRunnable implements Runnable {
    final MediaCtrl owner;
    final PlaybackSwitches switches;

    SwitchRunnable(MediaCtrl owner, PlaybackSwitches switches) {
        this.owner = owner;
        this.switches = switches;
    }

    @Override
    public void run() {
        if (owner.handler != null) {
            owner.setSwitch(switches, false);
        }
    }
}
