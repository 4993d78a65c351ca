/*
 * Holds one camera's recorded segments in start-time order. syncSegments replaces the list and
 * clears syncing. updateSegment keeps at most one entry per start time. Both methods are
 * synchronized on the same object.
 */
package com.bririrex.app.sdk.bz.g.live;

import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.playback.model.PlaybackSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 录音同步: the recorded segments of the camera whose audio is kept in step with the list.
 */
public class RecordSync {
    /**
     * Volatile so other threads can read it without the lock.
     */
    public volatile boolean syncing = false;
    public Device device;
    public List<PlaybackSegment> segments = new ArrayList<PlaybackSegment>();

    public void startSync(Device device) {
        this.device = device;
    }

    public synchronized void syncSegments(Device device, List list) {
        this.device = device;
        // Copied, so later changes to the caller's list don't reach this one.
        segments = new ArrayList<PlaybackSegment>(list);
        syncing = false;
    }

    public synchronized void updateSegment(PlaybackSegment segment, boolean add) {
        // Drops every entry with the same start time before any re-add, so an update replaces the
        // old entry rather than adding a duplicate.
        for (Iterator<PlaybackSegment> it = segments.iterator(); it.hasNext();) {
            if (it.next().startTime == segment.startTime) {
                it.remove();
            }
        }
        if (add) {
            segments.add(segment);
            // The list is ordered by PlaybackSegment's own compareTo.
            Collections.sort(segments);
        }
    }
}
