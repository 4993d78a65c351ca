package com.bririrex.app.sdk.net;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.cmd.Response;

import org.json.JSONObject;

/**
 * One group of camera commands: names them on the wire, builds their data, reads their replies
 * and handles the messages the camera pushes.
 */
public interface MessageHandler {
    String getCommandName(LiveCommand command);

    String buildRequestData(LiveCommand command, Response response);

    void handleResponse(LiveCommand command, Request request);

    void handleMessage(Device device, Object command, JSONObject jsonObject);
}
