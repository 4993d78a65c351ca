/*
 * Plays media through Android's MediaPlayer behind the AbsMediaPlayer interface. getIntOption
 * creates or resets the MediaPlayer and starts an asynchronous prepare. The listener objects then
 * move state2, the MediaPlayer's own state, while targetState records what callers asked for.
 * Automatic playback starts once both prepared (set by PreparedListener) and surfaceReady (set by
 * VideoSizeListener) are true, whichever arrives second. SurfaceCallback attaches the display when
 * the surface appears and releases everything when it goes, and load failures turn
 * SdkConfig.nativePlaySupport off and report event code 4097.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.utils.BitmapUtils;
import com.bririrex.app.sdk.utils.Logger;

import org.videolan.libvlc.EventHandler;

public class NativeMediaPlayer extends AbsMediaPlayer {
	/**
	 * 系统播放
	 */
	MediaPlayer mediaPlayer;
	/**
	 * mediaPlayer 生成状态
	 */
	boolean prepared = false;
	/**
	 * mediaPlayer 状态
	 */
	PlayerState state2 = PlayerState.PLAYER_IDLE;
	/**
	 * state2的目标值
	 */
	PlayerState targetState = PlayerState.PLAYER_IDLE;
	
	/**
	 * videoSurface的有效Holder
	 */
	protected SurfaceHolder surfaceHolder;
	/**
	 * 监听videoSurface holder状态
	 */
	private final SurfaceCallback surfaceCallback = new SurfaceCallback(this);
	/**
	 * surfaceHolder 是否可用
	 */
	boolean surfaceValid = false;
	
	/**
	 * Set by VideoSizeListener once a non-zero video size arrives; cleared on every load,
	 * completion and release.
	 */
	protected boolean surfaceReady;
	
	/**
	 * Last path handed to getIntOption, kept even when the load fails; open() grabs frames from
	 * it.
	 */
	private String mediaPath = "";
	
	/**
	 * A seek asked for while the file loads; PreparedListener goes there instead of the start.
	 */
	long seekWhenPrepared = 0;
	
	/**
	 * These listeners keep a reference to this player and write its package-private fields;
	 * initPlayer registers them on each new MediaPlayer.
	 */
	MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
	
	
	MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
	
	
	MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(this);
	
	MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);
	
	
	MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
	
	
	
	MediaPlayer.OnInfoListener infoListener = new InfoListener(this);
	
	public NativeMediaPlayer(SurfaceView surfaceView_, Context context_) {
		super(surfaceView_, context_);
	}
	
	/**
	 * 释放mediaPlayer和surfaceHolder
	 */
	final void release(boolean clearTargetState) {
		// The MediaPlayer is reset before it is released, then nulled so later calls see no
		// player.
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		// surfaceHolder is already null when SurfaceCallback.surfaceDestroyed calls in, so in that
		// case the callback stays registered.
		if (surfaceHolder != null)
			surfaceHolder.removeCallback(surfaceCallback);

		this.state2 = PlayerState.PLAYER_IDLE;
		// ErrorListener passes false so the ERR target it just set survives; other callers pass
		// true and end with both states IDLE.
		if (clearTargetState)
			this.targetState = PlayerState.PLAYER_IDLE;
		this.surfaceReady = false;
		this.prepared = false;
		videoWidth = 0;
		videoHeight = 0;

	}
	
	/**
	 * 注册mediaPlayer和surfaceHolder监听器
	 */
	private void initPlayer() {
		// Releases first so any earlier MediaPlayer is freed before the new one replaces it.
		this.release(false);

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(surfaceCallback);
		// Without a valid surface the display is set later, in SurfaceCallback.surfaceCreated.
		if (surfaceValid)
			mediaPlayer.setDisplay(surfaceHolder);

		mediaPlayer.setOnErrorListener(errorListener);
		mediaPlayer.setOnPreparedListener(preparedListener);
		mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
		mediaPlayer.setOnInfoListener(infoListener);

		this.state2 = PlayerState.PLAYER_IDLE;
		this.targetState = PlayerState.PLAYER_IDLE;
	}
	
	/**
	 * Seek, pause and resume act only in these states. IDLE, PREPARING and ERR are excluded; a
	 * seek there is kept for the prepare.
	 */
	private boolean isInPlaybackState() {
		return (mediaPlayer != null && 
				(state2 == PlayerState.PLAYER_STOP
			    || state2 == PlayerState.PLAYER_END
			    || state2 == PlayerState.PLAYER_PAUSE
			    || state2 == PlayerState.PLAYER_PREPARED
			    || state2 == PlayerState.PLAYER_PLAYING));
	}
	
	@Override
    public synchronized int getIntOption(String path, int option){
		mediaPath = path;
		// -1: not checked yet, 0: native play not supported, 1: supported
		if(SdkConfig.nativePlaySupport == -1){
			// The first load decides support once. If no thumbnail can be extracted from path, the
			// flag becomes 0, event 4097 is sent and -1 is returned; later calls with the flag at
			// 0 return -1 at once without trying.
			boolean result = BitmapUtils.canExtractThumbnail(path);
			if(!result){
				Logger.warn("NativeMediaPlayerLib","extract thumbnail failed, not support native play.");
				SdkConfig.nativePlaySupport = 0;
				EventHandler.getInstance().callback(4097, null);
				return -1;
			}else {
				SdkConfig.nativePlaySupport = 1;
			}
		}else if(SdkConfig.nativePlaySupport == 0){
			EventHandler.getInstance().callback(4097, null);
			return -1;
		}
		
		Logger.debug("NativeMediaPlayerLib", "setMediaPath:" + path+",type:" + option);  
		if (mediaPlayer == null) {
			initPlayer();
		} else {
			// An existing player is reused after reset, which drops the previous source. The flags
			// go false, so the new file must prepare and report a size again.
			mediaPlayer.reset();
			this.prepared = false;
			this.surfaceReady = false;
		}
		// A seek pending for the previous file is dropped, so the new file starts at 0 unless
		// seekTo is called while it prepares.
		seekWhenPrepared = 0;
		try {
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepareAsync();
			this.state2 = PlayerState.PLAYER_PREPARING;
			// prepareAsync returns at once; PreparedListener and VideoSizeListener finish the
			// start.
			this.targetState = PlayerState.PLAYER_PLAYING;
		} catch (Exception e) {
			// A failure in setDataSource or prepareAsync turns native support off for later loads
			// and sends 4097. The return value stays 0, since -1 comes only from the support check
			// above.
			this.state2 = PlayerState.PLAYER_ERR;
			this.targetState = PlayerState.PLAYER_ERR;
			SdkConfig.nativePlaySupport = 0;
			EventHandler.getInstance().callback(4097, null);
		}
		
		return 0;
	}
	
	@Override
	public void start() {
		// Only resets both states; the MediaPlayer itself is created by getIntOption.
		this.state2 = PlayerState.PLAYER_IDLE;
		this.targetState = PlayerState.PLAYER_IDLE;
	}
	
	@Override
	public void seekTo(long time) {
		if (isInPlaybackState()) {
			Logger.debug("NativeMediaPlayerLib", "seekTo:" + time);
			// The long time is cast to int for MediaPlayer.seekTo.
			this.mediaPlayer.seekTo((int)time);
		} else {
			seekWhenPrepared = time;
		}
	}
	
	@Override
	public void attachView(View view) {
	}
	
	@Override
	public void setMuted(boolean mute) {
		
	}
	
	@Override
    public boolean open(String path){
		// getCurrentPosition() gives the playing position in milliseconds, or 0 when stopped. That
		// value is scaled by 1000 before the frame lookup.
		Bitmap thumbnail = BitmapUtils.getFrameAtTime(mediaPath,this.getCurrentPosition()*1000);
		return thumbnail!=null && BitmapUtils.saveBitmap(thumbnail,path);
    }
	
	@Override
	public long getDuration() {
		if ((this.mediaPlayer != null) && this.mediaPlayer.isPlaying()) {
			int pos = mediaPlayer.getDuration();
			// While playing, a reported duration of 0 is replaced by 9000. When there is no player
			// or it is not playing, including when paused, the result is 0.
			if (pos == 0)
				pos = 9000;
			return pos;
		}
		return 0;
	}
	
	@Override
	public synchronized void resume() {
		if (isInPlaybackState()) {
			// targetState becomes PLAYING even when the player is not ready yet; in that case
			// nothing starts here and event 260 is not sent.
			this.mediaPlayer.start();
			this.state2 = PlayerState.PLAYER_PLAYING;
			EventHandler.getInstance().callback(260, null);
		}
		this.targetState = PlayerState.PLAYER_PLAYING;
	}
	
	@Override
	public synchronized void pause() {
		if (isInPlaybackState()) {
			// Pauses and sends 261 only when the MediaPlayer is actually playing; targetState
			// becomes PAUSE in every case.
			if (mediaPlayer.isPlaying()) {
				this.mediaPlayer.pause();
				this.state2 = PlayerState.PLAYER_PAUSE;
				EventHandler.getInstance().callback(261, null);
			}
		}
		this.targetState = PlayerState.PLAYER_PAUSE;
	}
	
	@Override
	public synchronized void release() {
		// state2 ends as STOP only when there is no player. With one, release(true) sets both
		// states to IDLE right after.
		this.state2 = PlayerState.PLAYER_STOP;
		this.targetState = PlayerState.PLAYER_STOP;
		if (mediaPlayer != null)
			this.release(true);
	}
	
	@Override
	public void stop() {
		if (mediaPlayer != null) {
			this.release(true);
		}
	}
	
	@Override
	public boolean isPlaying() {
		// Also sets the inherited state to PLAYING when the result is true, and never changes it
		// otherwise.
		boolean flag = isInPlaybackState() && mediaPlayer.isPlaying();
		if (flag)
			this.state = PlayerState.PLAYER_PLAYING;
		return flag;
	}
	
	@Override
	public boolean isPaused() {
		// Based on state2 alone, not on a query to the MediaPlayer.
		return this.state2 == PlayerState.PLAYER_PAUSE;
	}
	
	@Override
	public long getCurrentPosition() {
		// Returns 0 whenever the MediaPlayer is not playing, including when paused, so open() then
		// grabs the frame at time 0.
		return (mediaPlayer != null && mediaPlayer.isPlaying()) ? mediaPlayer
				.getCurrentPosition() : 0;
	}
	
}
