package com.bririrex.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bririrex.app.R;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.ui.player.LocalMediaControls;
import com.bririrex.app.ui.player.NativeMediaPlayer;
import com.bririrex.app.ui.player.PlayerFactory;
import com.bririrex.app.ui.player.PlayerState;

/**
 * localfile播放页面
 */
public class LocalPlayerActivity extends AbsPlayerActivity {
    private String[] playlist;
    private int playIndex = -1;// 当前播放的list位置
    /**
     * -1 means no saved position; onResume seeks only when this differs.
     */
    private long resumePosition = -1;

    @Override
    protected boolean isHideSupported() {
        return true;
    }

    @Override
    protected void initPlayerView() {
        // 解析显示view
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mediaLayout = (LinearLayout) this.findViewById(R.id.mediaLayout);
        mediaLayout.removeAllViews();
        mediaLayout.addView(inflater.inflate(R.layout.player_frag_local_osd, null));
        mediaCtrl = new LocalMediaControls(this, player, mediaLayout);
        mediaCtrl.refresh();
        mediaCtrl.currentPath = playUrl;
        mediaCtrl.setFileName(playUrl);
    }

    @Override
    protected void initPlayer() {
        playlist = getIntent().getStringArrayExtra("extra");
        playIndex = getIntent().getIntExtra("position", 0);
        playUrl = "file://" + playlist[playIndex];
        player = PlayerFactory.create(surfaceView, this, 2);
        player.init();
        player.setLooping(false);
    }

    @Override
    protected void switchToCustomPlayer() {
        // The old player is released before the type-1 player is created, and the controls are
        // pointed at the new one before replaying.
        if (player != null) {
            player.release();
            player = null;
        }
        Logger.d("LocalPlayerActivity", "native is not support , switch to custom play.");
        player = PlayerFactory.create(surfaceView, this, 1);
        player.init();
        mediaCtrl.setPlayer(player);
        mediaCtrl.playFile(playUrl, 2);
    }

    public int getPlaylistSize() {
        return playlist.length;
    }

    public String nextUrl() {
        // Wraps from last to first, e.g. with 3 items index 2 goes to 0. playUrl follows, so a
        // resume or the switch of player replays the clip on screen.
        playIndex++;
        if (playIndex >= playlist.length) {
            playIndex = 0;
        }
        playUrl = "file://" + playlist[playIndex];
        return playUrl;
    }

    public String previousUrl() {
        // Wraps from first to last, e.g. with 3 items index 0 goes to 2.
        playIndex--;
        if (playIndex < 0) {
            playIndex = playlist.length - 1;
        }
        playUrl = "file://" + playlist[playIndex];
        return playUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a NativeMediaPlayer is released here.
        if (player != null && player instanceof NativeMediaPlayer) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved only while playing, so pausing an already paused clip keeps the
        // earlier value.
        if (player.state == PlayerState.PLAYER_PLAYING) {
            resumePosition = player.getCurrentPosition();
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // playFile restarts the clip, then the saved position, if any, is sought.
        mediaCtrl.playFile(playUrl, 2);
        if (-1 != resumePosition)
            player.seekTo(resumePosition);
    }

}
