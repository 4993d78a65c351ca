/*
 * Paints the shared H264 decoder's newest bitmap onto a TcpDirectMediaPlayer's surface at roughly
 * 30 frames per second until stopRefresh is called. Each pass polls H264Decoder.h264Decoder; with
 * no frame ready it waits 33 ms and polls again, otherwise it locks the canvas, scales the bitmap
 * into player.displayRect, flags the frame as drawn and free, posts the canvas and waits out the
 * rest of its 33 ms slot. stopRefresh clears the flag and notifies the lock so a pending wait ends
 * at once.
 */
package com.bririrex.app.ui.player;

import android.graphics.Canvas;
import android.util.Log;

import com.bririrex.app.sdk.utils.decoder.CacheBitmap;
import com.bririrex.app.sdk.utils.decoder.H264Decoder;

class DirectRefreshFrameThread extends Thread {
    final TcpDirectMediaPlayer player;
    /**
     * Volatile so a false written by the thread calling stopRefresh is seen by the loop on its
     * next check.
     */
    private volatile boolean running = true;
    private Object lock = new Object();

    public DirectRefreshFrameThread(TcpDirectMediaPlayer player, String threadName) {
        super(threadName);
        this.player = player;
    }

    public void stopRefresh() {
        running = false;
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public void run() {
        CacheBitmap cache;
        long start;
        Log.v("TcpDirectMediaPlayer", "RefreshFrameThread started...");
        start = System.currentTimeMillis();
        while (running) {
            start = System.currentTimeMillis();
            cache = H264Decoder.h264Decoder.getShowCacheBitmap();
            if (cache == null) {
                try {
                    synchronized (lock) {
                        // Waits on the lock rather than sleeping so the notify in stopRefresh can
                        // cut the pause short.
                        lock.wait(33);
                    }
                } catch (InterruptedException ignore) {
                }
                continue;
            }
            // A null canvas, as when the surface is not ready, skips drawing; the frame keeps its
            // flags and is not posted.
            Canvas canvas = player.surfaceView.getHolder().lockCanvas(null);
            if (canvas != null) {
                if (cache != null && cache.bitmap != null && !cache.bitmap.isRecycled()) {
                    canvas.drawBitmap(cache.bitmap, null, player.displayRect, null);
                    // Sets both flags on the cache entry once its bitmap has been drawn.
                    cache.drawn = cache.free = true;
                }
                player.surfaceView.getHolder().unlockCanvasAndPost(canvas);
            }
            try {
                synchronized (lock) {
                	//要扣除绘图和休眠的阻塞时间
                    int sleep_time = (33 - (int) ((System.currentTimeMillis() - start)));
                    if (sleep_time > 0) {
                        lock.wait(sleep_time);
                    }
                }
            } catch (InterruptedException ignore) {
            }
        }
        Log.v("TcpDirectMediaPlayer", "RefreshFrameThread exit...");
    }
}
