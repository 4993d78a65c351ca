/*
 * Sends one LiveCommand to a camera and returns the Request that holds the outcome. ServiceFactory
 * picks a MessageHandler from the command's netType and the port type of the device's devApiType.
 * The handler names the command and builds its data, the main-stream transport carries it with the
 * device's session, and the same handler reads the reply. A SessionException becomes a bare
 * Request that carries only its code.
 */
package com.bririrex.app.sdk.cmd;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.net.MessageHandler;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.RspHandler;
import com.bririrex.app.sdk.net.exception.SessionException;
import com.bririrex.app.sdk.net.json.JsonRspHandler;
import com.bririrex.app.sdk.service.ServiceFactory;
import com.bririrex.app.sdk.transport.Transport;
import com.bririrex.app.sdk.vendor.nvt.NvtRspHandler;

/**
 * Sends one command to a camera and waits for its reply. The handler of the command's group for
 * the camera's type names it, builds its data and reads the reply.
 */
public class RequestSender {

    public static Request send(Device device, LiveCommand command, Object arg) {
        ServiceFactory factory = ServiceFactory.getInstance();
        MessageHandler handler = factory.getHandler(command.netType, factory.getPortType(device.devApiType));
        Request request;
        try {
            // With no handler, the result has code 4113 and handleResponse is skipped.
            if (handler == null) {
                throw new SessionException(4113, "no handler for " + command);
            }
            Transport transport = device.getTransport(Device.mainStreamType);
            transport.session = device.session;
            // Replies from devApiType 1 are read by NvtRspHandler; all others are read by
            // JsonRspHandler.
            RspHandler rspHandler = device.devApiType == 1 ? new NvtRspHandler() : new JsonRspHandler();
            request = transport.send(handler.getCommandName(command),
                    handler.buildRequestData(command, new Response(arg)), rspHandler);
        } catch (SessionException e) {
            request = new Request();
            request.code = e.code;
        }
        request.device = device;
        // Failed sends, such as code 4114, still reach handleResponse whenever a handler exists.
        if (handler != null) {
            handler.handleResponse(command, request);
        }
        return request;
    }
}
