/*
 * Connects stream callbacks to the single static H264Decoder. The constructor binds the frame
 * listener and initialises the decoder, and feedData appends raw bytes to its buffer. onStreamEnd
 * reports event 0 with the error code and then shuts the decoder down. Each new instance rebinds
 * that same shared decoder.
 */
package com.bririrex.app.sdk.bz.g.live;

import android.util.Log;

import com.bririrex.app.sdk.playback.thumb.FrameListener;
import com.bririrex.app.sdk.decode.DecodeCallback;
import com.bririrex.app.sdk.utils.decoder.H264Decoder;

public class VideoDecoder implements DecodeCallback {

    private H264Decoder decoder = null;

    private FrameListener listener = null;

    public VideoDecoder(FrameListener imgDrawer) {
        listener = imgDrawer;

        decoder = H264Decoder.h264Decoder;
        // The listener is set on the shared decoder, so a second VideoDecoder replaces the first
        // one's listener.
        decoder.imgListener = imgDrawer;
        decoder.init();
        Log.d("@@", "decodeThread stsart");
    }

    @Override
    public void onStreamEnd(int errcode) {
        listener.onPlayerEvent(0, errcode);
        // The listener is told first, and only then is the shared decoder released.
        H264Decoder.h264Decoder.destory();
    }

    @Override
    public void feedData(byte[] buf, int len) {
        decoder.add2buffer(buf, len);
    }

}
