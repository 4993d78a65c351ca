package com.bririrex.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.ui.player.AbsMediaPlayer;
import com.bririrex.app.ui.player.PlayerControlOverlay;
import com.bririrex.app.ui.share.Toaster;
import com.bririrex.app.ui.widget.MessageHandler;

import org.videolan.libvlc.EventHandler;

/**
 * 播放页面基类: a full-screen surface with the player, its overlay in mediaLayout and a loading
 * view. Player events reach uiHandler, which switches to the custom player on 4097 and hides the
 * loading view (message 10) once the picture plays, before the subclass sees them.
 */
public abstract class AbsPlayerActivity extends Activity implements View.OnClickListener {
    public AbsMediaPlayer player;
    public PlayerControlOverlay mediaCtrl;
    public LinearLayout mediaLayout;
    public SurfaceView surfaceView;
    public View loadingView;
    public TextView loadingText;
    public MessageHandler uiHandler = new PlayerUiHandler(this);
    public String playUrl;
    public PlayOptions playOptions = new PlayOptions();
    public boolean exiting = false;
    public boolean released = false;
    public boolean buffering = false;
    public int channel = 0;

    protected abstract void initPlayer();

    protected abstract void initPlayerView();

    protected abstract boolean isHideSupported();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.player_activity_layout);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        loadingView = findViewById(R.id.video_loading);
        loadingText = (TextView) findViewById(R.id.loading_text);
        findViewById(R.id.surfaceFramelayout).setOnClickListener(this);
        initPlayer();
        if (player == null) {
            return;
        }
        initPlayerView();
        mediaCtrl.registerHandler(EventHandler.getInstance());
        EventHandler.getInstance().addHandler(uiHandler);
    }

    /**
     * A tap on the picture shows the overlay, or hides it where hiding is supported.
     */
    @Override
    public void onClick(View v) {
        if (mediaCtrl == null) {
            return;
        }
        if (mediaCtrl.isShowing() && isHideSupported()) {
            mediaCtrl.hide(false);
        } else {
            mediaCtrl.show(7000);
        }
    }

    protected void handleMessage(Message msg) {
        if (msg.what == 10) {
            loadingView.setVisibility(View.GONE);
        }
    }

    protected void switchToCustomPlayer() {
    }

    public void onStatusChanged(int playerState) {
    }

    public void showMessage(String msg) {
        Toaster.showShortText(msg);
    }

    /**
     * Runs once: detaches both handlers from the player events and frees overlay and player.
     */
    public void releaseResources() {
        if (released) {
            return;
        }
        released = true;
        EventHandler.getInstance().removeHandler(uiHandler);
        if (mediaCtrl != null) {
            mediaCtrl.unregisterHandler(EventHandler.getInstance());
            mediaCtrl.release();
        }
        if (player != null) {
            player.release();
            player.stop();
        }
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }
}
