package com.bririrex.app.sdk.cmd;

/**
 * The argument of an outgoing command (a JSONObject, a list of files, a DeviceMaps, ...).
 */
public class Response {
    public Object data;

    public Response(Object data) {
        this.data = data;
    }
}
