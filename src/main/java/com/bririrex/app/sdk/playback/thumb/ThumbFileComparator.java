/*
 * Raw Comparator that casts both arguments to ThumbFile, so any other element type throws
 * ClassCastException.
 */
package com.bririrex.app.sdk.playback.thumb;

import java.util.Comparator;

/**
 * Orders thumbnails by time, earliest first.
 */
class ThumbFileComparator implements Comparator {
    final ThumbCacheManager owner;

    ThumbFileComparator(ThumbCacheManager owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object a, Object b) {
        // Long.compare avoids the overflow that subtracting two times could give.
        return Long.compare(((ThumbFile) a).time, ((ThumbFile) b).time);
    }
}
