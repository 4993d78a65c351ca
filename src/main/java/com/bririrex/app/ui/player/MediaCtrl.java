package com.bririrex.app.ui.player;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.playback.thumb.PlaybackSwitches;
import com.bririrex.app.sdk.utils.FileSizeFormatter;
import com.bririrex.app.ui.activity.AbsPlayerActivity;

/**
 * 实况控制层基类: the camera's live or playback stream on the screen's play url. playerType is the
 * player mode the stream opens with: 0 the SDK's own TCP decoder, 2 libvlc with low caching.
 */
public abstract class MediaCtrl extends PlayerControlOverlay {
    public Device device;
    public int playerType = 2;
    public int channel = 0;
    public int streamType = 0;
    public PlaybackSwitches switches = PlaybackSwitches.live;
    private View areaLine;
    private TextView hintText;

    public MediaCtrl(Activity activity, AbsMediaPlayer player, View view) {
        super(activity, player, view);
    }

    public void setDevice(Device device) {
        this.device = device;
        playerType = device.isUseTcp() ? 0 : 2;
    }

    @Override
    public int getPlayerMode() {
        return playerType;
    }

    @Override
    protected void onPlayerReady() {
        areaLine = rootView.findViewById(R.id.area_line);
        hintText = (TextView) rootView.findViewById(R.id.hint_text);
    }

    public void setChannel(int channel, int streamType) {
        this.channel = channel;
        this.streamType = streamType;
    }

    /**
     * Plays the camera's stream as switched. With send, the camera is first asked to switch (off
     * the UI thread), and this runs again once it has.
     */
    public void setSwitch(PlaybackSwitches switches, boolean send) {
        if (!switches.isLive() && !((AbsPlayerActivity) activity).playOptions.playbackEnabled) {
            return;
        }
        if (send) {
            FileSizeFormatter.execute(new PlaybackSwitchTask(this, switches));
            return;
        }
        this.switches = switches;
        player.release();
        playFile(((AbsPlayerActivity) activity).playUrl, getPlayerMode());
    }

    public void setAreaLineVisible(boolean visible) {
        if (areaLine != null) {
            areaLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showHint(boolean show, String hint) {
        if (hintText != null) {
            hintText.setText(hint);
            hintText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Touches on the picture (see MediaCtrlLineLayouter); true takes the gesture from it.
     */
    public boolean onTouch(MotionEvent event) {
        return false;
    }
}
