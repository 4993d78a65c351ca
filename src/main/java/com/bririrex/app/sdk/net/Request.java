package com.bririrex.app.sdk.net;

import com.bririrex.app.sdk.bz.device.model.Device;

/**
 * The reply to a camera command. code 0 means done; any other value is the camera's or the
 * transport's error code.
 */
public class Request {
    public int code = -1;
    public Device device;
    public Object result;
}
