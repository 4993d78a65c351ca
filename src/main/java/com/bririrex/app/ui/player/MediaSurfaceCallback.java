/*
 * Ties LibVLC's output to the surface holder's lifecycle, through the libVlc and surfaceView
 * fields of the player it was built with.
 */
package com.bririrex.app.ui.player;

import android.view.SurfaceHolder;

/**
 * Keeps LibVLC bound to LibVlcPlayer2's surface: attach on create and change, detach on destroy.
 */
class MediaSurfaceCallback implements SurfaceHolder.Callback {
    final LibVlcPlayer2 player;

    MediaSurfaceCallback(LibVlcPlayer2 player) {
        this.player = player;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        player.libVlc.attachSurface(holder.getSurface(), player, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Creation passes no size, so the view's current width and height are used until
        // surfaceChanged reports the surface's own size.
        player.libVlc.attachSurface(holder.getSurface(), player, player.surfaceView.getWidth(), player.surfaceView.getHeight());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.libVlc.detachSurface();
    }
}
