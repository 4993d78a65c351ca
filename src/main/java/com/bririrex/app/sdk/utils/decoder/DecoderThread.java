/*
 * Runs a named background loop that keeps feeding buffered stream bytes to the shared decoder,
 * pausing about 1 ms between passes, and releases the decoder once requestStop sets the volatile
 * flag.
 */
package com.bririrex.app.sdk.utils.decoder;

import com.bririrex.app.sdk.utils.Logger;

public class DecoderThread extends Thread {
  public volatile boolean stopRequested = false;

  public DecoderThread(String name) {
    super(name);
  }

  public void requestStop() {
    stopRequested = true;
  }

  @Override
  public void run() {
    Logger.i("DecoderThread", "DecoderThread start");
    while (!stopRequested) {
      H264Decoder.h264Decoder.decode();
      try {
        Thread.sleep(1);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    H264Decoder.h264Decoder.destory();
    Logger.i("DecoderThread", "DecoderThread exist");
  }
}
