package com.bririrex.app.ui.player;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.g.live.LiveManager;
import com.bririrex.app.sdk.bz.playback.model.PlaybackSegment;
import com.bririrex.app.sdk.playback.thumb.PlaybackSwitches;
import com.bririrex.app.sdk.playback.thumb.ThumbCacheManager;
import com.bririrex.app.sdk.service.MsgListener;

import java.util.List;

/**
 * Live overlay of the JSON camera (devApiType 0): a horizontal fling moves through the recorded
 * segments a minute at a time, showing the cached thumbnail of that time, and switches the camera
 * to play back from there; the live button switches back.
 */
public class FlingControl extends MediaCtrl implements MsgListener {
    private static final long STEP_SECONDS = 60;
    private GestureDetector gestures;
    private ImageView thumbView;
    private TextView playTimeText;
    private long playTime = 0;

    public FlingControl(Activity activity, AbsMediaPlayer player, View view) {
        super(activity, player, view);
    }

    @Override
    protected void onPlayerReady() {
        super.onPlayerReady();
        thumbView = (ImageView) rootView.findViewById(R.id.thumb_preview);
        playTimeText = (TextView) rootView.findViewById(R.id.playback_time_text);
        rootView.findViewById(R.id.live_button).setOnClickListener(this);
        gestures = new GestureDetector(activity, new FlingListener(this));
        LiveManager liveMgr = SdkCore.getInstance().liveMgr;
        liveMgr.register(LiveManager.PLAYBACK_MSG, this);
        liveMgr.register(LiveManager.PLAYBACK_MSG + 2, this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.live_button) {
            goLive();
        }
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        return gestures != null && gestures.onTouchEvent(event);
    }

    /**
     * A fling to the left goes forward in time, to the right back, a minute at a time from the end
     * of the recordings when live; the time stays inside the recorded segments, skipping the gaps
     * between them, and forward past the last one is live again.
     */
    void onFling(boolean forward) {
        List<PlaybackSegment> segments = SdkCore.getInstance().liveMgr.pbSegments;
        if (segments.isEmpty() || (forward && playTime == 0)) {
            return;
        }
        long time = (playTime == 0 ? segments.get(segments.size() - 1).endTime : playTime)
                + (forward ? STEP_SECONDS : -STEP_SECONDS);
        PlaybackSegment previous = null;
        for (PlaybackSegment seg : segments) {
            if (time < seg.startTime) {
                // in the gap before seg: forward to its start, back to the last minute before it
                time = forward || previous == null ? seg.startTime
                        : Math.max(previous.startTime, previous.endTime - STEP_SECONDS);
                break;
            }
            if (time < seg.endTime) {
                break;
            }
            previous = seg;
        }
        if (time >= segments.get(segments.size() - 1).endTime) {
            goLive();
            return;
        }
        playTime = time;
        ThumbCacheManager thumbs = SdkCore.getInstance().liveMgr.thumbMgr;
        thumbs.setPlayTime(playTime);
        String thumb = thumbs.findThumbNameByTime(playTime * 1000L);
        if (thumb != null) {
            thumbView.setImageBitmap(BitmapFactory.decodeFile(thumb));
            thumbView.setVisibility(View.VISIBLE);
        }
        playTimeText.setText(ThumbCacheManager.formatTime(playTime));
        setSwitch(PlaybackSwitches.of("playback", String.valueOf(playTime)), true);
    }

    private void goLive() {
        playTime = 0;
        thumbView.setVisibility(View.GONE);
        playTimeText.setText("");
        setSwitch(PlaybackSwitches.live, true);
    }

    /**
     * The camera's segment list refreshes the thumbnail cache and starts fetching its thumbnails;
     * a switch the camera made is played.
     */
    @Override
    public boolean onMessage(int msgId, Object msg) {
        if (msgId == LiveManager.PLAYBACK_MSG) {
            ThumbCacheManager thumbs = SdkCore.getInstance().liveMgr.thumbMgr;
            thumbs.refreshThumbFiles(device, (List) msg);
            thumbs.startThumbDownload(device);
        } else {
            activity.runOnUiThread(new SwitchRunnable(this, (PlaybackSwitches) msg));
        }
        return false;
    }

    @Override
    protected void handleExtraMessage(Message msg) {
    }

    @Override
    public void release() {
        super.release();
        SdkCore.getInstance().liveMgr.unregister(this);
        SdkCore.getInstance().liveMgr.thumbMgr.stopDownload();
    }
}
