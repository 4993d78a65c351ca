/*
 * Keeps TcpDirectMediaPlayer.displayRect equal to the surface size reported on each change, so
 * DirectRefreshFrameThread scales every frame to fill the whole surface; creation and destruction
 * need no action here.
 */
package com.bririrex.app.ui.player;

import android.view.SurfaceHolder;

import com.bririrex.app.sdk.utils.Logger;

class DirectSurfaceCallback implements SurfaceHolder.Callback {
    final TcpDirectMediaPlayer player;

    DirectSurfaceCallback(TcpDirectMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.debug("TcpDirectMediaPlayer", "--surfaceChanged--:width-" + width + ",height-" + height + ",format:" + format);
        // displayRect starts as an all-zero Rect, so frames drawn before the first change land in
        // an empty target.
        player.displayRect.set(0, 0, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
