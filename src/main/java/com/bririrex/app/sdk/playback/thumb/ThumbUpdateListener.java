/*
 * Callback given the sorted shared thumb list after each change.
 */
package com.bririrex.app.sdk.playback.thumb;

import java.util.List;

public interface ThumbUpdateListener {
    void onThumbsUpdated(List thumbs);
}
