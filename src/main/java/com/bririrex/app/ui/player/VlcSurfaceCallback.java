/*
 * Keeps LibVlcPlayer.displayRect equal to the surface size in live mode, so RefreshFrameThread
 * scales each frame to fill the surface; creation and destruction need no action.
 */
package com.bririrex.app.ui.player;

import android.view.SurfaceHolder;

import com.bririrex.app.sdk.utils.Logger;

class VlcSurfaceCallback implements SurfaceHolder.Callback {
    final LibVlcPlayer player;

    VlcSurfaceCallback(LibVlcPlayer player) {
        this.player = player;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.debug("TcpAndRtspMediaPlayerLib", "-tcp-surfaceChanged--:width-" + width + ",height-" + height + ",format:" + format);
        // Until the first change displayRect stays all zero, leaving frames drawn into an empty
        // target.
        player.displayRect.set(0, 0, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
