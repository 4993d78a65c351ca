/*
 * Holds one public, mutable static port number, initially 6200.
 */
package com.bririrex.app.sdk.config;

public class StreamConfig {

    public static int streamPort = 6200;
}
