/*
 * Runs the SDK's stream switch for the owner's device off the UI thread, then on the UI thread
 * replays the stream through setSwitch.
 */
package com.bririrex.app.ui.player;

import android.os.AsyncTask;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.playback.thumb.PlaybackSwitches;

/**
 * Asks the camera to switch between live and playback, then replays the stream.
 */
class PlaybackSwitchTask extends AsyncTask<Object, Integer, Boolean> {
    final MediaCtrl owner;
    final PlaybackSwitches switches;

    PlaybackSwitchTask(MediaCtrl owner, PlaybackSwitches switches) {
        this.owner = owner;
        this.switches = switches;
    }

    @Override
    protected Boolean doInBackground(Object... args) {
        return SdkCore.getInstance().liveMgr.switchStream(owner.device, switches);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Replays only when the camera confirmed the switch and the owner's handler is still set;
        // passing false keeps this from starting another task.
        if (result && owner.handler != null) {
            owner.setSwitch(switches, false);
        }
    }
}
