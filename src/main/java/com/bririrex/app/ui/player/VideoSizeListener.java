/*
 * Records the video size that NativeMediaPlayer's MediaPlayer reports, marks the surface ready,
 * applies the inherited aspect mode again, and starts playback if preparing has already finished.
 */
package com.bririrex.app.ui.player;

import android.media.MediaPlayer;
import android.util.Log;

import org.videolan.libvlc.EventHandler;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final NativeMediaPlayer player;

    VideoSizeListener(NativeMediaPlayer nativeMediaPlayer) {
        this.player = nativeMediaPlayer;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A width or height of 0 is logged and ignored, so the stored size and surfaceReady stay
        // as they were.
        if (width == 0 || height == 0) {
            Log.e("NativeMediaPlayerLib", "player invalid video width("
                    + width + ") or height(" + height + ")");
            return;
        }
        Log.v("NativeMediaPlayerLib", "player vvideo width(" + width
                + ") or height(" + height + ")");
        player.videoWidth = width;
        player.videoHeight = height;
        player.surfaceReady = true;
        player.setAspectMode(player.aspectMode);
        // If prepare has not finished yet, prepared is false and PreparedListener starts playback
        // instead.
        if (player.prepared && player.surfaceReady) {
            player.mediaPlayer.start();
            player.state2 = PlayerState.PLAYER_PLAYING;
            EventHandler.getInstance().callback(260, null);
        }
    }
}
