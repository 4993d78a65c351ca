package com.bririrex.app.sdk.cmd.msg;

/**
 * The live and playback messages a devApiType 0 camera pushes; the name is the "msgid" on the
 * wire, netType the group whose handler takes it.
 */
public enum LiveMessage {
    MSG_CameraCaptureDone,
    MSG_PlaybackFileSwitched,
    MSG_PlaybackListUpdate,
    MSG_PlaybackLiveSwitch,
    MSG_PbResolutionChanged;

    public int netType = 3;
}
