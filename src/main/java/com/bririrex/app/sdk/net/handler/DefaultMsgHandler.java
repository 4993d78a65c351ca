package com.bririrex.app.sdk.net.handler;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.cmd.Response;
import com.bririrex.app.sdk.net.MessageHandler;
import com.bririrex.app.sdk.net.Request;

import org.json.JSONObject;

/**
 * Sends a command under its own name with its argument as text, and leaves the reply as it came.
 */
public class DefaultMsgHandler implements MessageHandler {

    @Override
    public String getCommandName(LiveCommand command) {
        return command.cmdName;
    }

    @Override
    public String buildRequestData(LiveCommand command, Response response) {
        return response.data == null ? "" : response.data.toString();
    }

    @Override
    public void handleResponse(LiveCommand command, Request request) {
    }

    @Override
    public void handleMessage(Device device, Object command, JSONObject jsonObject) {
    }
}
