/*
 * Starts a live stream for the activity's device off the UI thread, then either sets up the media
 * controller or closes the activity. doInBackground delegates to startLive, which picks a start
 * path from the device's devType, and onPostExecute hands the boolean to onStartResult on the UI
 * thread. Both steps check the activity's released flag, so a player torn down in the meantime is
 * not touched.
 */
package com.bririrex.app.ui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.playback.thumb.PlaybackSwitches;
import com.bririrex.app.ui.player.MediaCtrl;
import com.bririrex.app.ui.share.Toaster;

/**
 * Live Player - Start Task
 */
class LivePlayerStartTask extends AsyncTask<Object, Integer, Boolean> {

    final LivePlayerActivity activity;

    LivePlayerStartTask(LivePlayerActivity activity) {
        this.activity = activity;
    }

    protected Boolean startLive(Object... args) {
        // Skips every SDK call once the activity is released and reports failure.
        if (this.activity.released) return false;
        int type = this.activity.device.devType;
        boolean result;
        // For devType 1 the device is prepared and activated before the two-argument
        // liveMgr.start; other types use the three-argument start, first releasing the device from
        // deviceHub when autoConnect is set.
        if (type == 1) {
            SdkCore.getInstance().deviceHub.prepare(this.activity.device);
            SdkCore.getInstance().deviceHub.activate(this.activity.device);
            result = SdkCore.getInstance().liveMgr.start(this.activity.device,
                    1);
        } else {
            if (SdkConfig.autoConnect) {
                SdkCore.getInstance().deviceHub.release(this.activity.device);
            }
            result = SdkCore.getInstance().liveMgr.start(this.activity.device,
                    1, "");
        }
        return result;
    }

    protected void onStartResult(Boolean result) {
        if (!this.activity.released) {
            if (result) {
                ((MediaCtrl) this.activity.mediaCtrl).setChannel(this.activity.channel, 0);
                MediaCtrl mediaCtrl = (MediaCtrl) this.activity.mediaCtrl;
                mediaCtrl.setSwitch(PlaybackSwitches.live, false);
            } else {
                Toaster.makeTextFromResource(this.activity.getBaseContext(),
                        R.string.player_playing_err, Toast.LENGTH_SHORT).dismiss();
                this.activity.finish();
            }
        }
        // Cleared whatever the outcome, including when the activity was already released.
        this.activity.resumePlaying = false;
    }

    @Override
    protected Boolean doInBackground(Object... args) {
        return startLive(args);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onStartResult(result);
    }
}
