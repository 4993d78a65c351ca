package com.bririrex.app.sdk.transport.model;

/**
 * Where a camera's commands go: http://ipAddr:port + cmdPrefix + command name.
 */
public class TransportParams {
    public String cmdPrefix;
    public String ipAddr;
    public int port;
}
