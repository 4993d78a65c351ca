/*
 * Reacts to a MediaPlayer error in NativeMediaPlayer by releasing the player, turning native
 * playback off for later loads and reporting event code 4097.
 */
package com.bririrex.app.ui.player;

import android.media.MediaPlayer;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.utils.Logger;

import org.videolan.libvlc.EventHandler;

class ErrorListener implements MediaPlayer.OnErrorListener {
    
    final NativeMediaPlayer player;

    ErrorListener(NativeMediaPlayer nativeMediaPlayer) {
        this.player = nativeMediaPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.state2 = PlayerState.PLAYER_ERR;
        player.targetState = PlayerState.PLAYER_ERR;
        // release(false) resets state2 to IDLE but keeps targetState at ERR; once
        // nativePlaySupport is 0, later getIntOption calls return -1 at once.
        player.release(false);
        Logger.warn("NativeMediaPlayerLib","player err:" + what+",extra:" + extra);
        SdkConfig.nativePlaySupport = 0;
        EventHandler.getInstance().callback(4097, null);
        return false;
    }
}
