package com.bririrex.app.sdk.vendor.nvt.handler;

/**
 * Live commands of a devApiType 1 camera; its live view is RTSP, so none is named yet.
 */
public class NvtLiveMsgHandler extends NvtMsgHandler {
}
