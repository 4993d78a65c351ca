/*
 * Plays media on a SurfaceView in one of two modes selected by isLive. In live mode a
 * StreamSession feeds a VideoDecoder, a DecoderThread decodes, and RefreshFrameThread paints the
 * bitmaps into displayRect; in non-live mode LibVLC reads the media and renders to the surface
 * itself through VlcSurfaceAttachCallback. getIntOption maps its mode argument to one of the two
 * and calls setLiveMode on a change, which releases the old mode, swaps the surface callbacks and
 * runs start for the new one. Nearly every method branches on isLive, and the libVlc calls sit in
 * the non-live branches, relying on a non-live start having set libVlc.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Message;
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
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;
import com.bririrex.app.sdk.utils.decoder.DecoderThread;

import org.videolan.libvlc.EventHandler;
import org.videolan.libvlc.IVideoPlayer;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.LibVlcException;
import org.videolan.libvlc.LibVlcUtil;
import org.videolan.libvlc.Util;

public class LibVlcPlayer extends AbsMediaPlayer implements FrameListener, IVideoPlayer {

    /**
     * Registered in live mode; updates displayRect with the surface size.
     */
    private final SurfaceHolder.Callback liveSurfaceCallback;
    /**
     * Registered in non-live mode; attaches and detaches the surface on libVlc.
     */
    private final SurfaceHolder.Callback vlcSurfaceCallback;
    StreamSession streamSession;
    DecoderThread decodeThread;
    LibVLC libVlc;
    private RefreshFrameThread refreshThread;
    protected Rect displayRect = new Rect();
    private boolean firstFrameShown = false;
    /**
     * Chooses the branch in almost every method; starts in live mode.
     */
    public boolean isLive = true;
    /**
     * Result of the last readMedia, handed back again if getIntOption is called while libVlc is
     * already playing.
     */
    private int lastPosition = -1;
    private View displayView;
    /**
     * Set by pause in live mode.
     */
    public boolean paused = false;
    
    public LibVlcPlayer(SurfaceView _view, Context _context){
    	super(_view, _context);
    	liveSurfaceCallback = new VlcSurfaceCallback(this);
    	vlcSurfaceCallback = new VlcSurfaceAttachCallback(this);
    }

    /**
     * A CPU check failure or LibVlcException is only logged, so callers go on and may later find
     * LibVLC unusable.
     */
    public static void initLibVlc(Context context) {
        if (!LibVlcUtil.hasCompatibleCPU(context)) {
            Logger.warn("TcpAndRtspMediaPlayerLib", LibVlcUtil.getErrorMsg());
        } else {
            try {
                Util.getLibVlcInstance(context.getApplicationContext());
            } catch (LibVlcException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getIntOption(String dataSource, int mode)  {
    	int result = 0;
    	Logger.debug("TcpAndRtspMediaPlayerLib", "set media:"+dataSource+",is live:"+isLive);
        boolean liveMode ;
        if (mode == 0){
        	liveMode = true;
        }else if(mode == 1){
        	liveMode = false;
        }else{
        	liveMode = false;
        }
        	
        
        if (this.isLive != liveMode){
        	setLiveMode(liveMode);
        }
        if (this.isLive){
	        MediaRequest media = new MediaRequest();
	        media.path = dataSource;
	        media.port = StreamConfig.streamPort;
	        state = PlayerState.PLAYER_PREPARING;
	        // PrepareVlcTask connects and starts the threads off the calling thread; state stays
	        // PREPARING until the first decoded frame.
	        FileSizeFormatter.execute(new PrepareVlcTask(this, media));
        }else{
        	 // A second call during playback does not reopen the media and just returns the cached
        	 // position.
        	 if (libVlc.isPlaying()) {
        		 Logger.debug("TcpAndRtspMediaPlayerLib", " is already play,pos:"+this.lastPosition);
        		 result = lastPosition;
        	 }else{
        		 if (mode == 1){
        			 libVlc.setNetworkCaching(5000);
        		 }else if (mode == 2){
        			 libVlc.setNetworkCaching(50);
        		 }else if (mode == 0){
        			 libVlc.resetNetworkCaching();
        		 }
      	         lastPosition = libVlc.readMedia(dataSource, false);
      	         result = lastPosition;
      	         state = PlayerState.PLAYER_PLAYING;
        	 }
        }
        
        return result;
    }

    @Override
    public void start() {
    	// Live mode fetches session type 3 only once but installs a new VideoDecoder on each
    	// start.
    	if (this.isLive){
    		surfaceView.getHolder().addCallback(liveSurfaceCallback);
    		if (streamSession == null) {
    	        streamSession = (StreamSession)SessionFactory.getSession(3);
    	    }
    	    streamSession.setDecoder(new VideoDecoder(this));
    	}else{
    		try {
    			LibVlcPlayer.initLibVlc(context);
	            libVlc = LibVLC.getInstance();
	        } catch (LibVlcException e) {
	        	 Logger.error("TcpAndRtspMediaPlayerLib",e);
	        }
	        surfaceView.getHolder().addCallback(this.vlcSurfaceCallback);
	        // The surface format and alignMask both come from format 2; for a format of 4 bytes
	        // per pixel alignMask is 16 / 4 - 1 = 3.
	        surfaceView.getHolder().setFormat(2);
	        	
	        PixelFormat pxf = new PixelFormat();
	        PixelFormat.getPixelFormatInfo(2, pxf);
	        alignMask = 16 / pxf.bytesPerPixel - 1;
    		
    	}
    }

	@Override
	public void onPlayerEvent(int optType, int retCode) {
		// Any nonzero retCode is forwarded as event 266; zero is ignored.
		if (retCode != 0) {
			EventHandler.getInstance().callback(266, null);
		}
	}

	@Override
	public void onFrameDecoded(int retCode, CacheBitmap cache) {
		// Only the first frame after a release is handled; later frames return here at once.
		if (firstFrameShown)
			return;
        
		visibleHeight = cache.bitmap.getHeight();
		visibleWidth = cache.bitmap.getWidth();
		// round the video size up to a multiple of 16
		videoWidth = visibleWidth + (visibleWidth % 16==0 ? 0: 16 - visibleWidth % 16);
		// Example: a 1920x1080 frame gives videoWidth 1920 and videoHeight 1080 + (16 - 8) = 1088,
		// with pixels taken as square.
		videoHeight = visibleHeight + (visibleHeight % 16==0 ? 0: 16 - visibleHeight % 16);
		sarNum = sarDen = 1;
		requestUpdate();
		state = PlayerState.PLAYER_PLAYING;
        firstFrameShown = true;
		Logger.debug("TcpAndRtspMediaPlayerLib", "the tcp first frame is come.");
        EventHandler.getInstance().callback(0, null);
	}

    @Override
    public boolean isPlaying() {
    	// Live mode always reports false; non-live mode also moves state to PLAYING when LibVLC is
    	// playing.
    	boolean playing = false;
    	if (!this.isLive){
	    	if (libVlc.isPlaying()){
	    		state = PlayerState.PLAYER_PLAYING;
	    	}
    		playing = libVlc.isPlaying();
    	}
        return playing;
    }

    @Override
    public boolean isPaused() {
    	// The local variable shadows the paused field; live mode always reports false and leaves
    	// state as is.
    	boolean paused = false;
    	if (!this.isLive){
            if (libVlc.isPause()) {
            	state = PlayerState.PLAYER_PAUSE;
            	paused = true;
            }
    	}
        return paused;
    }

	@Override
	public void seekTo(long time) {
		// Ignored in live mode; time goes straight to libVlc.setTime.
		if (!this.isLive){
            Logger.debug("TcpAndRtspMediaPlayerLib", "seekTo--" + time);
            libVlc.setTime(time);
		}
	}

    @Override
    public void attachView(View surface) {
        displayView = surface;
    }

    @Override
    public void setMuted(boolean muted) {
    	if (!this.isLive){
    		libVlc.setIomx(muted);
    	}
    }

    @Override
    public void setSurfaceSize(int width, int height, int visible_width, int visible_height, int sar_num, int sar_den) {
        Logger.debug("TcpAndRtspMediaPlayerLib", "-vlc callback-setSurfaceSize--:width-" + width + ",height-" + height + ",visible_width-"
        + visible_width + ",visible_height-" + visible_height
        		+",sar_num-"+sar_num
        		+",sar_den-"+sar_den);
        this.videoHeight = height;
        this.videoWidth = width;
        this.visibleHeight = visible_height;
        this.visibleWidth = visible_width;
        this.sarNum = sar_num;
        this.sarDen = sar_den;
        Message msg = handler.obtainMessage(1);
        handler.sendMessage(msg);
    }

    @Override
    public boolean open(String file) {
        return libVlc.snapshot(file, videoWidth, videoHeight);
    }

    @Override
    public void onEvent(int optType, Object treatment) {
    }

    @Override
    public long getDuration() {
    	// Zero in live mode, otherwise the media length from libVlc.
    	long current = 0;
    	if (!this.isLive){
	    	current = libVlc.getLength();
    	}
        return current;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }
    
    /**
     * Starts at most one refresh thread, so repeated calls from PrepareVlcTask do not stack
     * painters.
     */
    public void startRefresh(int width, int height) {
        if (refreshThread == null) {
            refreshThread = new RefreshFrameThread(this, "frame_refresh");
            refreshThread.setPriority(Thread.NORM_PRIORITY + 3);
            refreshThread.start();
        }
    }
    

	/**
	 * The order matters: release runs while isLive still names the old mode, the old mode's
	 * callback is removed, and only then is the flag switched and start run for the new mode.
	 */
	public void setLiveMode(boolean liveMode){
		this.release();
		if (liveMode) {
			surfaceView.getHolder().removeCallback(vlcSurfaceCallback);
			if (libVlc != null)
				libVlc.detachSurface();
		}else{
			surfaceView.getHolder().removeCallback(liveSurfaceCallback);
		}
		this.isLive = liveMode;
		this.start();
		if (libVlc != null) {
			libVlc.attachSurface(surfaceView.getHolder().getSurface(), this, surfaceView.getWidth(), surfaceView.getHeight());
			requestUpdate();
		}
	}

    @Override
    public void resume() {
        if (!this.isLive){
        	Logger.debug("TcpAndRtspMediaPlayerLib", "lib vlc play");
            if (libVlc.isPlaying()) {
            	Logger.warn("TcpAndRtspMediaPlayerLib", "is already playing");
                return;
            }
            libVlc.play();
            libVlc.resetNetworkCaching();
        }else{
        	 if (refreshThread != null) {
        		 refreshThread.stopRefresh();
        	 }
        	 refreshThread = new RefreshFrameThread(this, "frame_refresh");
        	 refreshThread.setPriority(Thread.NORM_PRIORITY + 3);
        	 refreshThread.start();
        	 // playing again, as libvlc tells when it plays
        	 EventHandler.getInstance().callback(260, null);
        }
        state = PlayerState.PLAYER_PLAYING;
    }
    
    @Override
    public void pause() {
    	if (!this.isLive){
    		Logger.debug("TcpAndRtspMediaPlayerLib", "lib vlc pause");
            if (!libVlc.isPause()) {
                libVlc.pause();
            }
    	}else{
    		paused = true;
            if (refreshThread != null){
            	refreshThread.stopRefresh();
            	refreshThread = null;
            }
    	}
        state = PlayerState.PLAYER_PAUSE;
    }

    @Override
    public void release() {
        if (this.isLive){
        	if (streamSession != null) 
    			streamSession.disconnect();
            if (refreshThread != null) {
            	refreshThread.stopRefresh();
            	refreshThread = null;
            }
            if (decodeThread != null) {
                decodeThread.requestStop();
                // the thread tears the shared decoder down as it ends, so it must be done before a
                // new stream sets the decoder up
                try {
                    decodeThread.join(1000);
                } catch (InterruptedException ignore) {
                }
                decodeThread = null;
            }
        }else{
        	Logger.debug("TcpAndRtspMediaPlayerLib", "lib vlc stop");
	        // libVlc.stop runs only from the playing or paused state; otherwise nothing is
	        // stopped.
	        if (!libVlc.isPlaying() && !libVlc.isPause()) {
	        	Logger.info("TcpAndRtspMediaPlayerLib", "-----lib vlc stop,is not in playing or pause status,no thing todo.");
	        } else {
	            libVlc.stop();
	        }
        }
        state = PlayerState.PLAYER_IDLE;
        firstFrameShown = false;
    }

    @Override
    public void stop() {
        surfaceView.getHolder().removeCallback(liveSurfaceCallback);
        surfaceView.getHolder().removeCallback(vlcSurfaceCallback);
        state = PlayerState.PLAYER_IDLE;
        Logger.debug("TcpAndRtspMediaPlayerLib", "lib vlc destory");
        if (libVlc != null) {
        	libVlc.destroy();
        	libVlc = null;
        }
        
    }
}
