/*
 * Paints the shared H264 decoder's newest bitmap onto a LibVlcPlayer's surface at roughly 30
 * frames per second until stopRefresh is called. Each pass polls H264Decoder.h264Decoder; with no
 * frame it waits 33 ms, otherwise it locks the canvas, scales the bitmap into player.displayRect,
 * flags it drawn and free and posts it. The wait that follows allows 3 ms more than the slot, and
 * waits are on a lock that stopRefresh notifies so shutdown does not sit out a pending wait.
 */
package com.bririrex.app.ui.player;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;
import com.bririrex.app.sdk.utils.decoder.H264Decoder;

class RefreshFrameThread extends Thread {
    final LibVlcPlayer player;
    /**
     * Volatile so the loop sees a false set by another thread.
     */
    private volatile boolean running = true;
    private Object lock = new Object();

    public RefreshFrameThread(LibVlcPlayer player, String threadName) {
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
        Logger.debug("TcpAndRtspMediaPlayerLib", "RefreshFrameThread started...");
        start = System.currentTimeMillis();
        while (running) {
            start = System.currentTimeMillis();
            cache = H264Decoder.h264Decoder.getShowCacheBitmap();
            if (cache == null) {
                try {
                    synchronized (lock) {
                        // Waits on the lock so stopRefresh's notify wakes it early.
                        lock.wait(33);
                    }
                } catch (InterruptedException ignore) {
                }
                continue;
            }
            SurfaceHolder localSurfaceHolder = player.surfaceView.getHolder();
            // A null canvas skips the frame without posting or changing its flags.
            Canvas canvas = localSurfaceHolder.lockCanvas(null);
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
                    int sleep_time = (33 - (int) ((System.currentTimeMillis() - start) - 3));
                    if (sleep_time > 0) {
                        lock.wait(sleep_time);
                    }
                }
            } catch (InterruptedException ignore) {
            }
        }
        Logger.debug("TcpAndRtspMediaPlayerLib", "RefreshFrameThread exit...");
    }
}
