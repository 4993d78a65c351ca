package com.bririrex.app.sdk.playback.thumb;

/**
 * A cached playback thumbnail: its file and the time it shows (ms).
 */
public class ThumbFile {
    public String path;
    public long time;

    public ThumbFile(String path, long time) {
        this.path = path;
        this.time = time;
    }
}
