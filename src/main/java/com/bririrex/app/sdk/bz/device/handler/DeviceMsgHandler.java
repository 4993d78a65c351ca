/*
 * Builds request bodies for a camera's settings commands and reads its answers into the Device
 * object. Log-on stores the session, the info query fills in the device's description and type,
 * and the Wi-Fi query fills in the password. The remote-paired message is passed on to the device
 * hub.
 */
package com.bririrex.app.sdk.bz.device.handler;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.device.model.DeviceMaps;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.cmd.Response;
import com.bririrex.app.sdk.cmd.msg.LiveMessage;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.handler.DefaultMsgHandler;
import com.bririrex.app.sdk.net.json.JsonRequest;
import com.bririrex.app.sdk.service.CameraModel;
import com.bririrex.app.sdk.utils.JsonUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Device commands of a devApiType 0 camera: log-on, its description, settings and account; and
 * its report that its remote's button is paired.
 */
public class DeviceMsgHandler extends DefaultMsgHandler {

    @Override
    public String buildRequestData(LiveCommand command, Response response) {
        switch (command) {
        case DEV_PARAMS_QUERY:
            // response.data is a String[] of setting names, e.g. {"a","b"} gives ["a","b"].
            return new JSONArray(Arrays.asList((String[]) response.data)).toString();
        case DEV_PARAMS_SET:
            // the string values and the number values, in one object
            HashMap params = new HashMap(((DeviceMaps) response.data).devicesByUuid);
            // These entries go in last, so when both maps hold the same key, the devicesById value
            // is sent.
            params.putAll(((DeviceMaps) response.data).devicesById);
            return new JSONObject(params).toString();
        }
        // Any other command gets the default body.
        return super.buildRequestData(command, response);
    }

    @Override
    public void handleResponse(LiveCommand command, Request request) {
        // Failed answers and answers that are not JSON leave the device unchanged.
        if (request.code != 0 || !(request instanceof JsonRequest)) {
            return;
        }
        JSONObject body = JsonUtils.extractBody(((JsonRequest) request).json);
        Device device = request.device;
        switch (command) {
        case SESSION_LOGON:
            device.session = body.optString("session");
            break;
        case DEV_INFO_QUERY:
            // The uuid keeps its old value when the key is absent. The other fields here become ""
            // or 0/false instead.
            device.devUuid = body.optString("uuid", device.devUuid);
            device.manufacturer = body.optString("mfgr");
            device.model = body.optString("model");
            device.version = body.optString("version");
            device.macAddr = body.optString("mac");
            device.sdcardState = body.optInt("sd_state");
            device.recordInfo.recording = body.optBoolean("recording");
            // Only a camera that serves its live stream over TCP names it; "" keeps RTSP.
            device.tcpUrl = body.optString("tcp_url");
            // Has to come after manufacturer and model are read, since the type is looked up from
            // those two values.
            device.devApiType = CameraModel.find(device.manufacturer, device.model).type;
            break;
        case WIFI_ACCOUNT_QUERY:
            // Keeps the stored password when the answer has none.
            device.wifiPwd = body.optString("password", device.wifiPwd);
            break;
        }
    }

    /** The camera's remote is paired: the hub tells the settings page (262146). */
    @Override
    public void handleMessage(Device device, Object command, JSONObject jsonObject) {
        // Any other message is ignored.
        if (command == LiveMessage.MSG_ButtonMatchDone) {
            SdkCore.getInstance().deviceHub.dispatch(262146, device);
        }
    }
}
