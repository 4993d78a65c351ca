/*
 * Holds the request and response plumbing shared by devApiType 1 handlers; subclasses call
 * super.handleResponse before their own work. getCmd maps a LiveCommand to its numeric cmd,
 * getCommandName puts that number into the query, buildRequestData URL-encodes the command's data,
 * and handleResponse replaces a 0 code with the parsed Status.
 */
package com.bririrex.app.sdk.vendor.nvt.handler;

import com.bririrex.app.sdk.bz.cache.model.CacheItem;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.cmd.Response;
import com.bririrex.app.sdk.net.MessageHandler;
import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.response.NvtResponse;
import com.bririrex.app.sdk.vendor.nvt.StatusParser;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Commands of a devApiType 1 camera: "custom=1&cmd=<number>", the argument sent as "str=...",
 * and the reply's Status as the result code, except for 3012, whose Status is the version
 * (NvtRspHandler has its code).
 */
public abstract class NvtMsgHandler implements MessageHandler {

    /**
     * Logon and logout both map to 3016. Any command not listed gives -1, so its name becomes
     * "custom=1&cmd=-1".
     */
    static int getCmd(LiveCommand command) {
        switch (command) {
        case SESSION_LOGON:
        case SESSION_LOGOUT:
            return 3016;
        case DEV_INFO_QUERY:
            return 3012;
        case WIFI_SSID_SET:
            return 3003;
        case WIFI_PWD_SET:
            return 3004;
        case WIFI_ACCOUNT_QUERY:
            return 3029;
        case DEV_REMOVE:
            return 3011;
        case DEV_SET_UUID:
            return 3030;
        case RES_EVENT_QUERY:
            return 3015;
        case RES_EVENT_DEL:
            return 4003;
        }
        return -1;
    }

    @Override
    public String getCommandName(LiveCommand command) {
        return "custom=1&cmd=" + getCmd(command);
    }

    @Override
    public String buildRequestData(LiveCommand command, Response response) {
        Object data = response.data;
        if (data == null) {
            return "";
        }
        try {
            // A CacheItem is sent by its remoteUrl and any other object by its toString. The value
            // is form-encoded as UTF-8, so for example a space becomes '+' and '\' becomes %5C.
            return "str=" + URLEncoder.encode(data instanceof CacheItem ? ((CacheItem) data).remoteUrl : data.toString(), "UTF-8");
        } catch (Exception e) {
            // If encoding fails, no argument is sent, the same as for null data.
            return "";
        }
    }

    @Override
    public void handleResponse(LiveCommand command, Request request) {
        // Only replies that are still at code 0 and have a parsed document are checked, so a
        // nonzero code set earlier is kept.
        if (request.code == 0 && request instanceof NvtResponse && ((NvtResponse) request).document != null
                && command != LiveCommand.DEV_INFO_QUERY) {
            request.code = StatusParser.parseStatus((NvtResponse) request);
        }
    }

    /**
     * Pushed events are ignored unless a subclass overrides this method.
     */
    @Override
    public void handleMessage(Device device, Object command, JSONObject jsonObject) {
    }
}
