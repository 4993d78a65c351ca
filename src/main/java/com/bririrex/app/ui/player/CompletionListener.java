/*
 * Marks a NativeMediaPlayer as finished when its MediaPlayer reaches the end of the media, and
 * reports event code 265 through the libVLC EventHandler.
 */
package com.bririrex.app.ui.player;

import android.media.MediaPlayer;

import com.bririrex.app.sdk.utils.Logger;

import org.videolan.libvlc.EventHandler;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final NativeMediaPlayer player;

    CompletionListener(NativeMediaPlayer nativeMediaPlayer) {
        this.player = nativeMediaPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.state2 = PlayerState.PLAYER_END;
        player.targetState = PlayerState.PLAYER_END;
        Logger.debug("NativeMediaPlayerLib","player --onCompletioned--");
        // With both flags false, the next automatic start waits for a new prepare and a new video
        // size, as after a fresh load.
        player.surfaceReady = false;
        player.prepared = false;
        EventHandler.getInstance().callback(265,null);
    }
}
