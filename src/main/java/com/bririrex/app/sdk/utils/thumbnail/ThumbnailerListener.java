package com.bririrex.app.sdk.utils.thumbnail;

import com.bririrex.app.sdk.bz.cache.model.VideoItem;

/**
 * Told when the Thumbnailer starts and finishes a video.
 */
public interface ThumbnailerListener {
    void onJobStart(VideoItem item);

    void onJobFinish(VideoItem item);
}
