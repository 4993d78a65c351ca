/*
 * Runs as its own thread holding one TCP connection to the device's command port, reading until
 * the camera closes the stream, a read fails, or close() shuts the socket from another thread.
 * Each line becomes a message object and a group number, found by numeric code for devApiType 1
 * and by name otherwise. It then goes to the handler that ServiceFactory returns for that group
 * and the device's port type. Any exception from one line is logged, and the loop goes on with the
 * next.
 */
package com.bririrex.app.sdk.device.cleanup;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.cmd.msg.LiveMessage;
import com.bririrex.app.sdk.net.MessageHandler;
import com.bririrex.app.sdk.service.ServiceFactory;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.vendor.nvt.WifiEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

import org.json.JSONObject;

/**
 * Reads the messages a camera pushes on its command port, one JSON object a line with its
 * "msgid" (a LiveMessage name, or a WifiEvent code for devApiType 1), and hands each to the
 * handler of its group.
 */
class DeviceMsgChannel extends Thread {
    final Device device;
    /**
     * Volatile because run() assigns it on this thread while close() reads it on the caller's
     * thread.
     */
    private volatile Socket socket;

    DeviceMsgChannel(Device device) {
        super("device_msg_channel");
        this.device = device;
    }

    void close() {
        // Closing the socket is what ends a read blocked in readLine(); interrupt() alone does not
        // wake a blocking socket read.
        IoUtils.closeQuietly(socket);
        interrupt();
    }

    @Override
    public void run() {
        ServiceFactory factory = ServiceFactory.getInstance();
        int portType = factory.getPortType(device.devApiType);
        try {
            socket = new Socket(device.ipAddrStr, device.cmdPort);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            for (String line; (line = in.readLine()) != null;) {
                try {
                    JSONObject json = new JSONObject(line);
                    Object msg;
                    int group;
                    if (device.devApiType == 1) {
                        WifiEvent event = WifiEvent.fromCode(json.optInt("msgid"));
                        msg = event;
                        // An unknown code leaves msg null and group -1, so the line is not
                        // dispatched.
                        group = event == null ? -1 : event.group;
                    } else {
                        LiveMessage message = LiveMessage.valueOf(json.optString("msgid"));
                        msg = message;
                        group = message.netType;
                    }
                    MessageHandler handler = factory.getHandler(group, portType);
                    if (msg != null && handler != null) {
                        handler.handleMessage(device, msg, json);
                    }
                } catch (Exception e) {
                    Logger.warn("DeviceMsgChannel", "message not handled: " + line + " " + e);
                }
            }
        } catch (Exception e) {
            Logger.warn("DeviceMsgChannel", "closed: " + e);
        } finally {
            IoUtils.closeQuietly(socket);
        }
    }
}
