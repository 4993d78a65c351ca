package com.bririrex.app.sdk.playback.thumb;

/**
 * Which stream the camera plays: the live picture, or the recording from playTime (epoch seconds,
 * as the camera writes it).
 */
public class PlaybackSwitches {
    public static final PlaybackSwitches live = new PlaybackSwitches("live", "");
    public final String name;
    public final String playTime;

    private PlaybackSwitches(String name, String playTime) {
        this.name = name;
        this.playTime = playTime;
    }

    public static PlaybackSwitches of(String name, String playTime) {
        return "live".equals(name) ? live : new PlaybackSwitches(name, playTime);
    }

    public boolean isLive() {
        return this == live;
    }
}
