/*
 * Turns progress-bar drags into a seek-time display and a player seek: moves post code 2 so
 * OverlayHandler shows the thumb time, and releasing the thumb seeks and restarts the refresh
 * chain.
 */
package com.bririrex.app.ui.player;

import android.os.Message;
import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerControlOverlay owner;

    ProgressSeekListener(PlayerControlOverlay overlay) {
        this.owner = overlay;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if ((fromUser) && (owner.isShowing())) {
            owner.refreshCount = 0;
            Message msg = owner.handler.obtainMessage();
            // arg1 carries the progress, which showTime reads as milliseconds; arg2 stays 0.
            msg.what = 2;
            msg.arg1 = progress;
            owner.handler.sendMessage(msg);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // seeking stops scheduleRefresh from queuing ticks until the thumb is released.
        owner.seeking = true;
        owner.refreshCount = 0;
        owner.handler.removeMessages(2);
        Message msg = owner.handler.obtainMessage();
        msg.what = 2;
        msg.arg1 = owner.progressBar.getProgress();
        owner.handler.sendMessage(msg);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        int pos = seekBar.getProgress();
        // The pending tick is replaced by an immediate one, and the bar value goes to seekTo
        // unchanged, in the same units showTime reads.
        owner.handler.removeMessages(owner.modeProgress);
        owner.handler.sendEmptyMessage(owner.modeProgress);
        owner.player.seekTo((long) pos);
        owner.seekPosition = pos;
        owner.seeking = false;
    }
}
