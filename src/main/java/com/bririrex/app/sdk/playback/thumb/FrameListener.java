package com.bririrex.app.sdk.playback.thumb;

import com.bririrex.app.sdk.utils.decoder.CacheBitmap;

/**
 * Told of each decoded live frame and of the decoder's and stream's state.
 */
public interface FrameListener {
    void onFrameDecoded(int retCode, CacheBitmap cache);

    void onPlayerEvent(int optType, int retCode);

    void onEvent(int optType, Object treatment);
}
