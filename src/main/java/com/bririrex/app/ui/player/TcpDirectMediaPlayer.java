/*
 * Plays a live stream by feeding a StreamSession into a VideoDecoder and painting the decoded
 * bitmaps with DirectRefreshFrameThread into displayRect, which DirectSurfaceCallback keeps at the
 * surface size. start registers the surface callback and builds the session and decoder on first
 * use; getIntOption then hands the request to PrepareDirectTask, which connects and starts the
 * painter and decoder threads off the calling thread. The first decoded frame moves state to
 * PLAYING and raises event 0. release tears the threads and connection down, and stop only
 * unregisters the surface callback. Seeking, muting, pause, resume, snapshots and position queries
 * do nothing or return fixed values.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.bririrex.app.sdk.bz.g.live.VideoDecoder;
import com.bririrex.app.sdk.playback.thumb.FrameListener;
import com.bririrex.app.sdk.config.StreamConfig;
import com.bririrex.app.sdk.net.SessionFactory;
import com.bririrex.app.sdk.net.client.stream.StreamSession;
import com.bririrex.app.sdk.net.model.MediaRequest;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;
import com.bririrex.app.sdk.utils.decoder.DecoderThread;

import org.videolan.libvlc.EventHandler;

public class TcpDirectMediaPlayer extends AbsMediaPlayer implements FrameListener {

    private final SurfaceHolder.Callback surfaceCallback;
    StreamSession streamSession;
    DecoderThread decodeThread;
    private DirectRefreshFrameThread refreshThread;
    protected Rect displayRect = new Rect();
    private boolean firstFrameShown = false;

    public TcpDirectMediaPlayer(SurfaceView _view, Context _context) {
        super(_view, _context);
        surfaceCallback = new DirectSurfaceCallback(this);
    }

    @Override
    public int getIntOption(String dataSource, int playerType) {
        MediaRequest media = new MediaRequest();
        media.path = dataSource;
        media.port = StreamConfig.streamPort;
        state = PlayerState.PLAYER_PREPARING;
        FileSizeFormatter.execute(new PrepareDirectTask(this, media));
        return 0;
    }

    @Override
    public void start() {
        surfaceView.getHolder().addCallback(surfaceCallback);
        // Session and decoder are created together once and reused across later starts.
        if (streamSession == null) {
            streamSession = (StreamSession) SessionFactory.getSession(3);
            streamSession.setDecoder(new VideoDecoder(this));
        }
    }

    @Override
    public void onPlayerEvent(int optType, int retCode) {
        // Any nonzero retCode is forwarded as event 266.
        if (retCode != 0) {
            EventHandler.getInstance().callback(266, null);
        }
    }

    @Override
    public void onFrameDecoded(int retCode, CacheBitmap cache) {
        // Only the first frame since the last release changes state and raises the event.
        if (firstFrameShown)
            return;
        state = PlayerState.PLAYER_PLAYING;
        firstFrameShown = true;
        EventHandler.getInstance().callback(0, null);
    }

    @Override
    public void onEvent(int optType, Object treatment) {
    }

    @Override
    public boolean isPlaying() {
        // Always false, whatever the stream is doing.
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public void seekTo(long time) {
    }

    @Override
    public void attachView(View surface) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public boolean open(String file) {
        return false;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }
    
    /**
     * Starts at most one refresh thread; PrepareDirectTask calls it after connecting.
     */
    public void startRefresh(int width, int height) {
        if (refreshThread == null) {
            refreshThread = new DirectRefreshFrameThread(this, "frame_refresh");
            refreshThread.setPriority(Thread.NORM_PRIORITY + 3);
            refreshThread.start();
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
        if (streamSession != null) {
            streamSession.disconnect();
        }
        if (refreshThread != null) {
            refreshThread.stopRefresh();
            refreshThread = null;
        }
        if (decodeThread != null) {
            decodeThread.requestStop();
            decodeThread = null;
        }
        this.firstFrameShown = false;
        state = PlayerState.PLAYER_STOP;
    }

    @Override
    public void stop() {
        surfaceView.getHolder().removeCallback(surfaceCallback);
        state = PlayerState.PLAYER_IDLE;
    }
}
