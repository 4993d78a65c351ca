package com.bririrex.app.sdk.bz.playback.model;

import java.util.List;

/**
 * A stretch of recording on the camera, times in epoch seconds. thumbTimes are the start times of
 * the files linked into it after the first; sorted by startTime.
 */
public class PlaybackSegment implements Comparable<PlaybackSegment> {
    public long startTime;
    public long endTime;
    public long duration;
    public List thumbTimes;
    public boolean deleted = false;
    public long size;
    public long timestamp;

    public PlaybackSegment(long startTime, long endTime, long duration) {
        this(startTime, endTime, duration, null);
    }

    public PlaybackSegment(long startTime, long endTime, long duration, List<Long> linkedStarts) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.thumbTimes = linkedStarts;
    }

    @Override
    public int compareTo(PlaybackSegment other) {
        return Long.compare(startTime, other.startTime);
    }
}
