/*
 * Receives buffering progress from a NativeMediaPlayer's MediaPlayer and only logs the percentage;
 * the player reference is kept but not read.
 */
package com.bririrex.app.ui.player;

import android.media.MediaPlayer;

import com.bririrex.app.sdk.utils.Logger;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final NativeMediaPlayer player;

    BufferingListener(NativeMediaPlayer nativeMediaPlayer) {
        this.player = nativeMediaPlayer;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
         Logger.debug("NativeMediaPlayerLib","player --onBufferingUpdate--" + percent);
    }
}
