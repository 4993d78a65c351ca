package com.bririrex.app.sdk.config;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkConfig {

    public static int discoveryPort = 3702;

    public static int commandPort = 6100;

    public static int streamPort = 6200;

    public static int httpPort = 80;

    public static int httpsPort = 443;

    /** The RTSP live stream of the two camera types (Device.getLivePlayUrl). */
    public static int rtspPort = 8554;

    public static int nvtRtspPort = 554;

    public static String httpScheme = "http";

    public static String httpsScheme = "https";

    public static String helloMessage = "hello|vyou";

    public static InetAddress multicastAddress;

    public static int initialState = 1;

    public static int secondaryState = 2;

    /** The handler sets of the two camera types (ServiceFactory.getPortType); not TCP ports. */
    public static int vyouPort = 0;

    public static int nvtPort = 1;

    static {
        try {
            // A literal address needs no lookup; if creation still fails, the field is left null,
            // so readers must allow for null.
            multicastAddress = InetAddress.getByName("238.238.238.238");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            multicastAddress = null;
        }
    }
}
