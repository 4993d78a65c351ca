package com.bririrex.app.sdk.decode;

/**
 * Receives the bytes of a live stream as they arrive, and its end.
 */
public interface DecodeCallback {
    void feedData(byte[] buf, int len);

    void onStreamEnd(int errcode);
}
