/*
 * Runs when NativeMediaPlayer's asynchronous prepare finishes: it marks the player prepared,
 * applies the pending seek, and starts playback if the video size has already arrived.
 */
package com.bririrex.app.ui.player;

import android.media.MediaPlayer;

import com.bririrex.app.sdk.utils.Logger;

import org.videolan.libvlc.EventHandler;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final NativeMediaPlayer player;

    PreparedListener(NativeMediaPlayer nativeMediaPlayer) {
        this.player = nativeMediaPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.debug("NativeMediaPlayerLib","player onPrepared:");
        player.prepared = true;
        player.state2 = PlayerState.PLAYER_PREPARED;
        // Goes to the seek asked for while loading, or to the start, before playback begins.
        player.mediaPlayer.seekTo((int) player.seekWhenPrepared);
        // prepared is always true at this point, so the test turns on surfaceReady; if that is
        // false, VideoSizeListener starts playback later.
        if (player.prepared && player.surfaceReady) {
            player.mediaPlayer.start();
            player.state2 = PlayerState.PLAYER_PLAYING;
            EventHandler.getInstance().callback(260,null);
        }
    }
}
