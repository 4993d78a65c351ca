/*
 * Tracks card storage figures and turns a list of playback segments into slices for display.
 * buildSegments first sums all segment sizes into totalWeight, which calcSegmentSize then uses to
 * split the used space, less the available space, among the slices, so it must run before any
 * slice size is computed.
 */
package com.bririrex.app.sdk.bz.device.model;

import com.bririrex.app.sdk.bz.playback.model.PlaybackSegment;

import java.util.ArrayList;
import java.util.List;

public class ResourceStatis {
	
	public long usedSpace = 0;
	public long photoSpace = 0;
	public long videoSpace = 0;
	public long totalSpace = 0;
	public long lockedSpace = 0;
	public long normalSpace = 0;
	public long eventSpace = 0;
	public long timeLapseSpace = 0;
	public long freeSpace = 0;
	public long otherSpace = 0;
	public boolean canRecord = true;
	public boolean isSdReady = false;
    private boolean isScanned = false;
    public long totalWeight = 0;
	
	public ResourceStatis(){
	}

	private long calcSegmentSize(long size) {
		// Each slice gets its weight share: usedSpace 2000, available 500, totalWeight 300 and
		// size 100 give 1500 × 100 / 300 = 500.
		return (long) ((usedSpace - getAvailableSpace()) * ((float) size / (float) totalWeight));
	}
	
	public long getAvailableSpace(){
	    // Keeps back 500 × 1024 × 1024 = 524,288,000 from totalSpace and never returns less than
	    // 0.
	    long occupySpace = totalSpace - 500 * 1024 * 1024;
	    return occupySpace <= 0 ? 0 : occupySpace; // 预留500MB
	}
	
	public List buildSegments(List sources){
		totalWeight = 0;
		for (Object item : sources) {
			PlaybackSegment ss = (PlaybackSegment)item;
			totalWeight += ss.size;
		}
		List items = new ArrayList();
		// With more than five entries, the last four become separate slices, last first, and the
		// rest merge into one: for seven entries, indexes 6, 5, 4 and 3 stay apart, while 0, 1 and
		// 2 merge under the timestamp of index 0.
		if (sources.size() > 5) {
			for (int i = sources.size() - 1; i > sources.size() - 5; i--) {
				PlaybackSegment ss = (PlaybackSegment)sources.get(i);
				ResourceSegment item = new ResourceSegment();
				item.size = calcSegmentSize(ss.size);
				item.timestamp = ss.timestamp;
				items.add(item);
			}
			ResourceSegment item = new ResourceSegment();
			for (int i = 0; i < sources.size() - 5 + 1; i++) {
				item.size += ((PlaybackSegment)sources.get(i)).size;
			}
			item.size = calcSegmentSize(item.size);
			item.timestamp = ((PlaybackSegment)sources.get(0)).timestamp;
			item.isMerged = true;
			items.add(item);
		} else {
			for (int i = sources.size() - 1; i >= 0; i--) {
				PlaybackSegment s = (PlaybackSegment)sources.get(i);
				ResourceSegment item = new ResourceSegment();
				item.size = calcSegmentSize(s.size);
				item.timestamp = s.timestamp;
				items.add(item);
			}
		}
		// Free space goes last as a slice with timestamp 0, and only when it is positive.
		if (getAvailableSpace() > 0) {
			ResourceSegment item = new ResourceSegment();
			item.size = getAvailableSpace();
			item.timestamp = 0;
			items.add(item);
		}
		return items;
	}

    public boolean hasEnoughSpace() {
        // Compares against the fixed threshold 9113600 after the reserve has already been taken
        // off.
        return getAvailableSpace() >= 9113600L;
    }
    
    public boolean hasUsedSpace() {
    	return usedSpace > 0;
    }
}
