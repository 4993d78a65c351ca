package com.bririrex.app.sdk.net.response;

import com.bririrex.app.sdk.net.Request;

import org.w3c.dom.Document;

/**
 * An XML reply of a devApiType 1 camera.
 */
public class NvtResponse extends Request {
    public String content;
    public Document document;
}
