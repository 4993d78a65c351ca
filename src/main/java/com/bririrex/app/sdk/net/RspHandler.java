package com.bririrex.app.sdk.net;

/**
 * Turns the body and the HTTP status of a camera reply into a Request.
 */
public interface RspHandler {
    Request parse(String rsp, int code);
}
