/*
 * Holds the state that every player shares: the surface, the size fields, and the loop and aspect
 * settings. Opening, playback control and release are left to subclasses. Changing the aspect mode
 * or calling requestUpdate queues message 1 on this player's own LayoutHandler.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

/**
 * 播放器基类. Subclasses keep the video size fields current and post message 1 on `handler`,
 * which fits the SurfaceView to the picture by aspectMode.
 */
public abstract class AbsMediaPlayer {
    public SurfaceView surfaceView;
    public Context context;
    public PlayerState state = PlayerState.PLAYER_IDLE;
    public int videoWidth, videoHeight, visibleWidth, visibleHeight, sarNum, sarDen;
    public int alignMask;
    /**
     * 0 keeps the picture's proportion inside the parent, any other value fills the parent.
     */
    public int aspectMode = 0;
    public boolean looping = false;
    public View loadingView;
    public LayoutHandler handler = new LayoutHandler(this);

    public AbsMediaPlayer(SurfaceView surfaceView, Context context) {
        this.surfaceView = surfaceView;
        this.context = context;
    }

    public abstract int getIntOption(String url, int mode) throws PlayerException;

    public abstract void start();

    public abstract void seekTo(long time);

    public abstract void attachView(View view);

    public abstract void setMuted(boolean mute);

    public abstract boolean open(String path);

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void pause();

    public abstract void resume();

    public abstract void release();

    public abstract void stop();

    public abstract boolean isPlaying();

    public abstract boolean isPaused();

    /**
     * init does nothing beyond calling the subclass's start.
     */
    public void init() {
        start();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setLoadingView(View view) {
        loadingView = view;
    }

    public void setAspectMode(int mode) {
        aspectMode = mode;
        requestUpdate();
    }

    public void requestUpdate() {
        // Pending copies are removed first, so a burst of requests leaves at most one message 1
        // queued instead of one layout per call.
        handler.removeMessages(1);
        handler.sendMessage(handler.obtainMessage(1));
    }
}
