/*
 * Logs the what and extra codes of MediaPlayer info events for NativeMediaPlayer at warning level
 * and returns false, so no event is marked handled.
 */
package com.bririrex.app.ui.player;

import android.media.MediaPlayer;

import com.bririrex.app.sdk.utils.Logger;

class InfoListener implements MediaPlayer.OnInfoListener {
    final NativeMediaPlayer player;

    InfoListener(NativeMediaPlayer nativeMediaPlayer) {
        this.player = nativeMediaPlayer;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Logger.warn("NativeMediaPlayerLib","onInfo:what:" + what+",extra:" + extra);
        return false;
    }
}
