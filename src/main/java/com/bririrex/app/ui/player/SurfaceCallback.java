/*
 * Tracks the SurfaceView holder for NativeMediaPlayer. A created surface is attached to any
 * existing MediaPlayer, and a destroyed one releases the player and clears its target state.
 */
package com.bririrex.app.ui.player;

import android.view.SurfaceHolder;

import com.bririrex.app.sdk.utils.Logger;

class SurfaceCallback implements SurfaceHolder.Callback {
    final NativeMediaPlayer player;

    SurfaceCallback(NativeMediaPlayer nativeMediaPlayer) {
        this.player = nativeMediaPlayer;
    }

    @Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Logger.debug("NativeMediaPlayerLib", "--surfaceChanged--:"
				+ "width-" + width + ","
				+ "height-" + height + ",format:" + format);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		player.surfaceValid = true;
		player.surfaceHolder = holder;
		// the player may already have been released when the surface comes back
		if (player.mediaPlayer != null) {
			player.mediaPlayer.setDisplay(player.surfaceHolder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// surfaceHolder is cleared before release(true), so release skips removeCallback and this
		// callback keeps receiving surface events.
		player.surfaceHolder = null;
		player.surfaceValid = false;
		player.release(true);
	}
}
