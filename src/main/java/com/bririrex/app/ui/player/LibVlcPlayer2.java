/*
 * Drives playback through the shared LibVLC instance behind the AbsMediaPlayer interface. start()
 * must run first: it fetches the instance and registers a surface callback on the SurfaceView.
 * Until that succeeds, most methods that need libVlc do nothing or return a default such as 0,
 * false or the last media position. getIntOption loads a URL with a chosen network caching, and
 * the transport methods map onto libVLC play, pause, stop and destroy. LibVLC reports frame sizes
 * through setSurfaceSize, which stores them and posts message 1 on the inherited handler.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.bririrex.app.sdk.utils.Logger;

import org.videolan.libvlc.IVideoPlayer;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.LibVlcException;
import org.videolan.libvlc.LibVlcUtil;
import org.videolan.libvlc.Util;

public class LibVlcPlayer2 extends AbsMediaPlayer implements IVideoPlayer {

    LibVLC libVlc;

    private final SurfaceHolder.Callback surfaceCallback = new MediaSurfaceCallback(this);

    /**
     * Holds the value returned by the last readMedia call and starts at -1; getIntOption returns
     * it unchanged whenever it loads nothing.
     */
    private int mediaPosition = -1;

    private View attachedView;

    public LibVlcPlayer2(SurfaceView view, Context ctx_) {
        super(view, ctx_);
    }

    /**
     * Loads the libVLC instance for the application context only on a compatible CPU, and
     * otherwise logs libVLC's error message. Load errors are printed, not thrown, so callers
     * cannot tell success from failure here.
     */
    public static void initLibVlc(Context ctx_) {
        if (!LibVlcUtil.hasCompatibleCPU(ctx_)) {
            Logger.warn("MediaPlayerLib", LibVlcUtil.getErrorMsg());
        } else {
            try {
                Util.getLibVlcInstance(ctx_.getApplicationContext());
            } catch (LibVlcException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized int getIntOption(String url, int type) {
        Logger.debug("MediaPlayerLib", "set media:" + url);
        if (libVlc == null) return mediaPosition;
        // While libVLC is playing no new media is loaded: the URL is ignored and the previous
        // position is returned.
        if (libVlc.isPlaying()) {
            Logger.debug("MediaPlayerLib", " is already play,pos:"
                            + mediaPosition);
            return mediaPosition;
        } else {
            // type picks the network caching before the load: 1 sets 5000, 2 sets 50, 0 restores
            // the default, and any other value leaves the current setting.
            if (type == 1) {
                libVlc.setNetworkCaching(5000);
            } else if (type == 2) {
                libVlc.setNetworkCaching(50);
            }else if(type==0){
                libVlc.resetNetworkCaching();
            }

            mediaPosition = libVlc.readMedia(url, false);
            // State becomes PLAYING as soon as readMedia returns, without asking libVLC.
            state = PlayerState.PLAYER_PLAYING;
            return mediaPosition;
        }
    }

    @Override
    public void start() {
        try {
            // If getInstance throws, the error is logged and libVlc keeps its earlier value, which
            // is null on the first call; the surface setup below still runs.
            initLibVlc(this.context);
            libVlc = LibVLC.getInstance();
        } catch (LibVlcException e) {
            Logger.logException("MediaPlayerLib", e);
        }

        this.surfaceView.getHolder().addCallback(surfaceCallback);
        this.surfaceView.getHolder().setFormat(PixelFormat.RGBX_8888);

        // Calculate stride of RGB image
        PixelFormat px = new PixelFormat();
        PixelFormat.getPixelFormatInfo(PixelFormat.RGBX_8888, px);
        // RGBX_8888 has 4 bytes per pixel, so alignMask is 16 / 4 - 1 = 3; it follows the format
        // set just above.
        alignMask = 16 / px.bytesPerPixel - 1;
    }

    @Override
    public void seekTo(long pos) {
        Logger.debug("MediaPlayerLib", "seekTo--");
        if (libVlc == null) return;
        libVlc.setTime(pos);
    }

    @Override
    public void attachView(View view) {
        attachedView = view;
    }

    @Override
    public void setMuted(boolean mute) {
        if (libVlc == null) return;
        libVlc.setIomx(mute);
    }

    @Override
    public boolean open(String path) {
       if (libVlc == null) return false;
       // Writes a snapshot to path at the size last stored by setSurfaceSize; it returns false
       // when libVlc is missing or the snapshot fails.
       return libVlc.snapshot(path,videoWidth,videoHeight);
    }

    @Override
    public long getDuration() {
        if (libVlc == null) return 0;
        return libVlc.getLength();
    }

    @Override
    public synchronized void resume() {
        Logger.debug("MediaPlayerLib", "lib vlc play");
        if (libVlc == null) return;
        if(libVlc.isPlaying()){
            Logger.warn("MediaPlayerLib", "is already playing");
        }else {
            // Play is sent only when libVLC is not already playing, and the caching chosen in
            // getIntOption is reset to the default once play is called.
            libVlc.play();
            libVlc.resetNetworkCaching();
            state = PlayerState.PLAYER_PLAYING;
        }
    }

    @Override
    public synchronized void pause() {
        Logger.debug("MediaPlayerLib", "lib vlc pause");
        if (libVlc == null) return;
        // pause is sent only when libVLC is not already paused, but state becomes PAUSE either
        // way.
        if (!libVlc.isPause())
            libVlc.pause();
        state = PlayerState.PLAYER_PAUSE;
    }

    @Override
    public synchronized void release() {
        Logger.debug("MediaPlayerLib", "lib vlc stop");
        // stop is sent only from playing or paused. State becomes END in every case, and any size
        // message 1 still queued from setSurfaceSize is dropped.
        if (libVlc != null && (libVlc.isPlaying() || libVlc.isPause())) {
            libVlc.stop();
        }else {
            Logger.info("MediaPlayerLib", "-----lib vlc stop,is not in playing or pause status,no thing todo.");
        }
        state = PlayerState.PLAYER_END;
        handler.removeMessages(1);
    }

    @Override
    public synchronized void stop() {
        Logger.debug("MediaPlayerLib", "lib vlc destory");
        // Unlike release(), this destroys the libVLC instance itself; state still becomes END when
        // libVlc is null.
        if (libVlc != null) libVlc.destroy();
        state = PlayerState.PLAYER_END;
    }

    @Override
    public boolean isPlaying() {
        if (libVlc == null) return false;
        // Moves state to PLAYING when libVLC reports playing, but never moves it away from
        // PLAYING.
        if (libVlc.isPlaying()) {
            state = PlayerState.PLAYER_PLAYING;
        }
        return libVlc.isPlaying();
    }

    @Override
    public boolean isPaused() {

        if (libVlc != null && libVlc.isPause()) {
            state = PlayerState.PLAYER_PAUSE;
            return true;
        }
        return false;
    }

    @Override
    public long getCurrentPosition() {
        if (libVlc == null) return 0;
        return libVlc.getTime();
    }

    @Override
    public void setSurfaceSize(int width, int height, int visible_width,
            int visible_height, int sar_num, int sar_den) {
        Logger.debug("MediaPlayerLib", "--setSurfaceSize--:"
                + "width-" + width + "," + "height-" + height + ","
                + "visible_width-" + visible_width + "," + "visible_height-"
                + visible_height + "," + "sar_num-" + sar_num + "," + "sar_den-"
                + sar_den);

        // Both the full and the visible frame sizes are kept, together with the sar_num and
        // sar_den pair; open() uses videoWidth and videoHeight for snapshots.
        videoHeight = height;
        videoWidth = width;
        visibleHeight = visible_height;
        visibleWidth = visible_width;
        this.sarNum = sar_num;
        this.sarDen = sar_den;

        // The size work is handed to the inherited handler as message 1 instead of being done
        // here; release() removes any such message still queued.
        Message msg = handler.obtainMessage(1);
        handler.sendMessage(msg);
    }
}
