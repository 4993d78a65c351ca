package com.bririrex.app.sdk.cmd.msg;

/**
 * The live and playback messages a devApiType 0 camera pushes, and its report that its remote's
 * button is paired; the name is the "msgid" on the wire, netType the group whose handler takes it.
 */
public enum LiveMessage {
    MSG_CameraCaptureDone,
    MSG_PlaybackFileSwitched,
    MSG_PlaybackListUpdate,
    MSG_PlaybackLiveSwitch,
    MSG_PbResolutionChanged,
    MSG_ButtonMatchDone(1);

    public int netType = 3;

    LiveMessage() {
    }

    LiveMessage(int netType) {
        this.netType = netType;
    }
}
