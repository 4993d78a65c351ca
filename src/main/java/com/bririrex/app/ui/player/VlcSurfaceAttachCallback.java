/*
 * Attaches the surface to player.libVlc when it is created or resized and detaches it when
 * destroyed, so LibVLC always renders into the current surface. Each call needs player.libVlc set,
 * which the non-live start does before registering this callback.
 */
package com.bririrex.app.ui.player;

import android.view.SurfaceHolder;

import com.bririrex.app.sdk.utils.Logger;

class VlcSurfaceAttachCallback implements SurfaceHolder.Callback {
    final LibVlcPlayer player;

    VlcSurfaceAttachCallback(LibVlcPlayer player) {
        this.player = player;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int pixelFormat, int width, int height) {
        Logger.debug("TcpAndRtspMediaPlayerLib", "Pixel format :" + pixelFormat);
        // Each resize attaches again with the new width and height.
        player.libVlc.attachSurface(surfaceholder.getSurface(), player, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.libVlc.attachSurface(holder.getSurface(), player, player.surfaceView.getWidth(), player.surfaceView.getHeight());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.libVlc.detachSurface();
    }
}
