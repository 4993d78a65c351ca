/*
 * Connects live-module commands to LiveMsgHelper. It builds the request payload for set-style
 * commands and applies successful replies to the device or to liveMgr. It also routes pushed
 * device messages by type. Every parse and build step is left to the helper, so this class only
 * chooses which helper method runs. Shared state lives outside this class, in
 * request.device.capacity and in the SdkCore singleton's liveMgr.
 */
package com.bririrex.app.sdk.bz.g.live;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.device.model.StreamConfig;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.net.MessageHandler;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.cmd.Response;
import com.bririrex.app.sdk.cmd.msg.LiveMessage;
import com.bririrex.app.sdk.utils.Logger;

import java.util.List;

import org.json.JSONObject;

/**
 * <ul>
 * <li>描述: 实况模块Handler </li>
 * </ul>
 */
public class LiveMsgHandler implements MessageHandler {

    /**
     * Created once per handler, and every command and message handled here goes through it.
     */
    LiveMsgHelper helper = new LiveMsgHelper();

    @Override
    public String getCommandName(LiveCommand command) {

        // The protocol name is the enum's own cmdName value, passed on unchanged.
        return command.cmdName;
    }

    @Override
    public String buildRequestData(final LiveCommand command, final Response response) {
        // Commands without a case below send an empty string as their payload.
        String requestData = "";
        switch (command) {
        case LIVE_VIDEO_CAP_SET:
            requestData = helper.buildCapSetJson(response);
            break;
        case PLAYBACK_LIVE_SWITCH:
            // For this command response.data must already be a JSONObject, which is sent as it
            // stands.
            requestData = helper.toJsonString(response);
            break;
        case SET_VIDEO_LOCK:
            requestData = helper.buildLockJson(response);
            break;
        }
        return requestData;
    }

    @Override
    public void handleResponse(final LiveCommand command, final Request request) {
        // Any nonzero code is only logged, so a failed reply leaves the device and liveMgr state
        // as they were.
        if (request.code != 0) {
            Logger.w("LiveMsgHandler", "faultNo:" + request.code);
            return;
        }
        List fileList = null;
        StreamConfig config = null;
        switch (command) {
        case LIVE_MODE_QUERY:
            helper.applyPlaymodeParams(request);
            break;
        case LIVE_VIDEO_CAP_REQ:
            config = helper.applyCapParams(request);
            // applyCapParams fills in and returns device.capacity itself, so this assignment puts
            // back the same object.
            request.device.capacity = config;
            break;
        case PLAYBACK_FILE_LIST_QUERY:
            fileList = helper.parseFileList(request);
            if (fileList != null && fileList.size() >= 0) {
                // The merged list is stored on liveMgr first and then sent with playback message
                // code 0.
                SdkCore.getInstance().liveMgr.pbSegments = fileList;
                SdkCore.getInstance().liveMgr.sendPlaybackMsg(0, fileList);
            }
            break;
        case QUERY_VIDEO_LOCK_LIST:
            // The caller gets the lock list through request.result, as VideoItems that are each
            // marked pending.
            request.result = helper.parseLockList(request);
            break;
        }
    }

    @Override
    public void handleMessage(final Device device, final Object command, final JSONObject jsonObject) {
        // The cast needs command to be a LiveMessage, and message types without a case are
        // ignored.
        switch ((LiveMessage) command) {
        case MSG_CameraCaptureDone:
            helper.notifyCaptureDone(device, jsonObject);
            break;
        case MSG_PlaybackFileSwitched:
            helper.handleFileSwitched(jsonObject);
            break;
        case MSG_PlaybackListUpdate:
            helper.handlePlaybackListUpdate(device, jsonObject);
            break;
        case MSG_PlaybackLiveSwitch:
            helper.handlePlaybackLiveSwitch(jsonObject);
            break;
        case MSG_PbResolutionChanged:
            helper.handlePbResolutionChanged(jsonObject);
            break;

        }
    }

}
