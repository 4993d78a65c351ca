package com.bririrex.app.sdk.net.model;

/**
 * What a StreamSession asks the camera for: the stream path and the TCP port to reach it on.
 */
public class MediaRequest {
    public String path;
    public int port;
}
