package com.bririrex.app.sdk.bz.g.live;

import android.content.Context;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.playback.model.PlaybackSegment;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.cmd.RequestSender;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.playback.thumb.PlaybackSwitches;
import com.bririrex.app.sdk.playback.thumb.ThumbCacheManager;
import com.bririrex.app.sdk.service.MsgService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 实况/回放管理: starts a camera's live stream, keeps its recorded segments and their thumbnail
 * cache, and passes the camera's live and playback events to the screens.
 */
public class LiveManager extends MsgService {
    /**
     * Playback messages are dispatched as PLAYBACK_MSG + type: 0 the segment list, 1 the file
     * being played, 2 a live/playback switch, 3 the play time after a resolution change.
     */
    public static final int PLAYBACK_MSG = 264704;
    public List pbSegments = new ArrayList();
    public RecordSync recordSync = new RecordSync();
    public ThumbCacheManager thumbMgr = new ThumbCacheManager();

    public LiveManager(Context context) {
        super(context);
    }

    public boolean start(Device device, int channel) {
        return start(device, channel, "");
    }

    /**
     * Reads the camera's live mode and stream capacity, then its recorded segments. False when the
     * camera does not answer the mode query. The second camera type has none of these commands: its
     * live view is its RTSP stream alone, without playback.
     */
    public boolean start(Device device, int channel, String session) {
        device.channelId = channel;
        if (device.devApiType == 1) {
            return true;
        }
        Request request = RequestSender.send(device, LiveCommand.LIVE_MODE_QUERY, null);
        if (request == null || request.code != 0) {
            return false;
        }
        RequestSender.send(device, LiveCommand.LIVE_VIDEO_CAP_REQ, null);
        RequestSender.send(device, LiveCommand.PLAYBACK_FILE_LIST_QUERY, null);
        return true;
    }

    /**
     * Asks the camera to stream the live picture or the recording from the switch's play time.
     */
    public boolean switchStream(Device device, PlaybackSwitches switches) {
        JSONObject json = new JSONObject();
        try {
            json.put("switch", switches.name);
            json.put("playtime", switches.playTime);
        } catch (JSONException e) {
            return false;
        }
        Request request = RequestSender.send(device, LiveCommand.PLAYBACK_LIVE_SWITCH, json);
        return request != null && request.code == 0;
    }

    /** Live messages (0x409xx) go to the device hub, where the screens and downloads listen. */
    public void sendMsg(int msgId, Object msg) {
        SdkCore.getInstance().deviceHub.dispatch(msgId, msg);
    }

    public void sendPlaybackMsg(int type, Object msg) {
        dispatch(PLAYBACK_MSG + type, msg);
    }

    /**
     * A segment the camera added or deleted: the list is updated and sent again, and a deleted
     * segment's thumbnails are dropped.
     */
    public synchronized void onSegmentChanged(PlaybackSegment segment) {
        List<PlaybackSegment> segments = new ArrayList<PlaybackSegment>(pbSegments);
        for (Iterator<PlaybackSegment> it = segments.iterator(); it.hasNext();) {
            if (it.next().startTime == segment.startTime) {
                it.remove();
            }
        }
        if (segment.deleted) {
            thumbMgr.removeSegmentThumbs(segment, false);
        } else {
            segments.add(segment);
            Collections.sort(segments);
        }
        pbSegments = segments;
        sendPlaybackMsg(0, segments);
    }

    public void onPlaybackSwitch(PlaybackSwitches switches) {
        sendPlaybackMsg(2, switches);
    }
}
