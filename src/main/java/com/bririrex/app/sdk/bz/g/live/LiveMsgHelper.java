/*
 * Converts between the camera's JSON and the SDK's live and playback models. It builds payloads
 * for capability, lock and switch commands. It copies query replies into device.capacity and turns
 * pushed messages into PlaybackSegment objects and liveMgr notifications. It also merges the raw
 * recording file list into continuous segments. All shared state is reached through the SdkCore
 * singleton. parseFileList reads capacity.audioEnabled, which only applyCapParams sets here, so
 * record sync starts only after a capability reply has been applied.
 */
package com.bririrex.app.sdk.bz.g.live;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.c.locale.LocaleManager;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.device.model.StreamConfig;
import com.bririrex.app.sdk.bz.playback.model.PlaybackSegment;
import com.bririrex.app.sdk.playback.thumb.PlaybackSwitches;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.cmd.Response;
import com.bririrex.app.sdk.net.json.JsonRequest;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <ul>
 * <li>描述: 摄像头实况相关命令的操作</li>
 * </ul>
 */
public class LiveMsgHelper {

    /**
     * response.data must be a JSONObject, and the cast fails for any other type.
     */
    public String toJsonString(final Response response) {
        JSONObject jsonObject = (JSONObject) response.data;
        return jsonObject.toString();
    }

    protected StreamConfig applyCapParams(final Request req) {

        // The device's existing capacity object is changed in place, and a request that is not a
        // JsonRequest gets it back unchanged.
        StreamConfig config = req.device.capacity;

        if (req instanceof JsonRequest) {
            JSONObject jsonObject = ((JsonRequest) req).json;
            // optString and optInt give "" and 0 for missing keys, so a reply without a field
            // resets that field.
            config.audioType = jsonObject.optString("aud_pt");

            config.bitRate = jsonObject.optInt("bs_bitrat");

            config.frameRate = jsonObject.optInt("bs_frmrate");

            config.resolutionRatio = jsonObject.optString("bs_pixel");

            config.sampleRate = jsonObject.optInt("aud_samplerate");

            // a camera that names an audio type records sound (see the record sync in parseFileList)
            config.audioEnabled = !StringUtils.isEmpty(config.audioType);

            // whether the camera makes playback thumbnails; the settings row keeps its answer
            config.supportThumb = jsonObject.optInt("support_thumb") == 1;
            LocaleManager localMgr = SdkCore.getInstance().localMgr;
            // The thumbnail flag is also written into the current locale config and saved through
            // configDao.
            localMgr.currentConfig.isSupportThumb = config.supportThumb;
            localMgr.configDao.updateConfig(localMgr.currentConfig);
        }
        return config;
    }

    public void notifyCaptureDone(Device device, JSONObject jsonObject) {

        String imgName = jsonObject.optString("imgname");

        // A missing image name reads as "", so no URL is built and no message is sent.
        if (!StringUtils.isEmpty(imgName)) {
            String url = "http://" + device.ipAddrStr + "/" + imgName;
            // The full image URL, device address plus image name, goes to liveMgr under message
            // code 264450.
            SdkCore.getInstance().liveMgr.sendMsg(264450, url);
        }

    }

    public void handleFileSwitched(JSONObject jsonObject) {

        long startTime = Long.valueOf(jsonObject.optString("starttime"));
        long endTime = Long.valueOf(jsonObject.optString("endtime"));
        // Duration is end minus start; for example starttime "100" and endtime "160" give a
        // segment lasting 60.
        PlaybackSegment pbSegment = new PlaybackSegment(startTime, endTime, endTime - startTime);

        // The switched-to segment is passed to liveMgr with playback message code 1.
        SdkCore.getInstance().liveMgr.sendPlaybackMsg(1, pbSegment);
    }

    /*
     * 只设置流类型以及视频帧率
     */
    public String buildCapSetJson(final Response resp) {
        // resp.data must be a StreamConfig.
        StreamConfig config = (StreamConfig) resp.data;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stream_type", config.curStreamType);
            jsonObject.put("frmrate", config.curFrameRate);

        } catch (JSONException e) {
            // After a JSONException the keys put so far are still returned as the payload.
            Logger.e("LiveMsgHandlerHelper", "", e);
        }
        return jsonObject.toString();

    }

    /*
     * 读取当前播放模式、流类型以及视频帧率
     */
    public void applyPlaymodeParams(final Request req) {
        if (req instanceof JsonRequest) {

            JSONObject jsonObject = ((JsonRequest) req).json;
            Device device = req.device;
            String modeStr = jsonObject.optString("playmode");
            // "playback" maps to mode 2, and any other or missing value maps to 1.
            device.capacity.curLiveMode = (modeStr.equals("playback") ? 2 : 1);
            device.capacity.curStreamType = jsonObject.optInt("stream_type");
            device.capacity.curFrameRate = jsonObject.optInt("frmrate");

        }
    }

    public void handlePlaybackListUpdate(Device device, JSONObject jsonObject) {
        // Actions other than "delete" and "add" build a segment but notify nobody.
        boolean isDelete = jsonObject.optString("action").equals("delete");
        boolean isAdd = jsonObject.optString("action").equals("add");
        long startTime = Long.valueOf(jsonObject.optString("starttime"));
        long endTime = Long.valueOf(jsonObject.optString("endtime"));

        PlaybackSegment pbSegment = new PlaybackSegment(startTime, endTime, endTime - startTime);

        if (isDelete) {
            pbSegment.deleted = true;
            SdkCore.getInstance().liveMgr.onSegmentChanged(pbSegment);
            // A deletion updates the one segment in record sync, passing false, while an addition
            // below restarts the whole sync for the device.
            SdkCore.getInstance().liveMgr.recordSync.updateSegment(pbSegment, false);
        } else if (isAdd) {
            pbSegment.deleted = false;
            SdkCore.getInstance().liveMgr.onSegmentChanged(pbSegment);
            SdkCore.getInstance().liveMgr.recordSync.startSync(device);
        }
    }

    public void handlePlaybackLiveSwitch(JSONObject jsonObject) {
        String switchResult = jsonObject.optString("switch");
        String switchTime = jsonObject.optString("playtime");

        // The raw switch and playtime strings are wrapped by PlaybackSwitches.of before liveMgr is
        // notified.
        SdkCore.getInstance().liveMgr.onPlaybackSwitch(PlaybackSwitches.of(switchResult, switchTime));
    }

    public String buildLockJson(Response response) {
        VideoItem videoItem = (VideoItem) response.data;
        JSONObject jsonObject = new JSONObject();
        try {
            // Items from parseLockList are marked pending, so sending one of them asks for
            // "unlock". An item that is not pending asks for "lock".
            jsonObject.put("switch", videoItem.isPending ? "unlock" : "lock");
            jsonObject.put("filename", videoItem.name);
        } catch (JSONException e) {
            Logger.e("LiveMsgHandlerHelper", "", e);
        }

        return jsonObject.toString();
    }

    /**
     * Returns null when the request is not a JsonRequest or has no files. Otherwise it returns
     * time-contiguous groups with overlapping groups removed.
     */
    public List<PlaybackSegment> parseFileList(final Request req) {
        if (req instanceof JsonRequest) {
            JSONObject jsonObject = ((JsonRequest) req).json;
            List<PlaybackSegment> fileSegments = new ArrayList<PlaybackSegment>();
            JSONArray files = jsonObject.optJSONArray("file");

            if (files != null && files.length() > 0) {

                long startTime = 0;
                long endTime = 0;
                // Holds the join points inside the current group, and a fresh list is started for
                // each new group.
                List<Long> linkedTime = null;
                long groupStartTime = 0;
                long groupEndTime = 0;
                linkedTime = new ArrayList<Long>();

                for (int i = 0; i < files.length(); i++) {

                    startTime = Long.valueOf(files.optJSONObject(i).optString("starttime"));
                    endTime = Long.valueOf(files.optJSONObject(i).optString("endtime"));

                    //依次遍历，如果后一个片段与前一个首尾相连，就放入一个组中
                    if (i == 0) {
                        groupStartTime = startTime;
                        groupEndTime = endTime;
                    } else {
                        // For example files [0,10],[10,20],[25,30] give the group 0–20 with
                        // linkedTime [10] and the group 25–30 with an empty list.
                        if (startTime == groupEndTime) {
                            linkedTime.add(startTime);
                            groupEndTime = endTime;
                        } else {
                            fileSegments.add(new PlaybackSegment(groupStartTime, groupEndTime, groupEndTime - groupStartTime, linkedTime));
                            linkedTime = new ArrayList<Long>();

                            groupStartTime = startTime;
                            groupEndTime = endTime;
                        }
                    }

                }
                // The last group is closed after the loop; endTime of the last file equals
                // groupEndTime here, because every pass sets groupEndTime to endTime.
                fileSegments.add(new PlaybackSegment(groupStartTime, endTime, endTime - groupStartTime, linkedTime));

                // Uses PlaybackSegment's own ordering, which the overlap pass below relies on.
                Collections.sort(fileSegments);

                //再过滤一遍, 去除异常的片段(有覆盖的去除,被覆盖的保留)
                long end = 0;
                List<PlaybackSegment> overSegments = new ArrayList<PlaybackSegment>();
                for (PlaybackSegment segment : fileSegments) {
                    if (end == 0) {
                        end = segment.endTime;
                    } else {
                        if (segment.startTime <= end) {
                            overSegments.add(segment);
                        }
                        if (segment.endTime > end) {
                            end = segment.endTime;
                        }
                    }
                }
                if (overSegments.size() > 0) {
                    fileSegments.removeAll(overSegments);
                }
                
                //设备支持录音时，启动录音同步
                if (req.device.capacity.audioEnabled) {
                    // The per-segment sync runs on its own thread, while startSync is called on
                    // the current thread.
                    new RecordSyncThread(this, req, fileSegments).start();
                    SdkCore.getInstance().liveMgr.recordSync.startSync(req.device);
                }

                return fileSegments;
            }
        }
        return null;
    }

    public Object parseLockList(Request request) {
        List<VideoItem> listItem = new ArrayList<VideoItem>();
        // The request must be a JsonRequest, and this method has no type check.
        JSONObject jsonObject = ((JsonRequest) request).json;
        JSONArray files = jsonObject.optJSONArray("file");

        if (files == null || files.length() == 0) {
            // Unlike parseFileList, no files gives an empty list rather than null.
            return listItem;
        }

        for (int i = 0; i < files.length(); i++) {
            String name = files.optJSONObject(i).optString("filename");
            VideoItem video = new VideoItem(name);
            // Every listed file is marked pending, which buildLockJson turns into an "unlock"
            // request.
            video.isPending = true;
            listItem.add(video);
        }

        return listItem;
    }

    public void handlePbResolutionChanged(JSONObject jsonObject) {
        String playtime = jsonObject.optString("playtime");
        // The playtime string is forwarded as it stands with playback message code 3.
        SdkCore.getInstance().liveMgr.sendPlaybackMsg(3, playtime);
    }

}
