/*
 * Creates 160x90 video thumbnails with LibVLC on a worker thread. addJobs queues items under a
 * lock and signals a condition, and run takes one item at a time, telling listeners before and
 * after each. start must be called first, since it obtains the LibVLC instance the loop uses. When
 * the queue drains after a job, an event is dispatched to the cache manager. The loop ends when
 * its wait for work is interrupted.
 */
package com.bririrex.app.sdk.utils.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.utils.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.LibVlcException;
import org.videolan.libvlc.Util;

/**
 * A class to handle creation of thumbnails
 */
public class Thumbnailer implements Runnable {
    private final Context context;
    protected Thread thread;
    private LibVLC libVlc;

    /**
     * Pending items, guarded by lock together with jobCount.
     */
    private final Queue<VideoItem> jobQueue = new LinkedList<VideoItem>();
    private boolean stopped = false;
    private final Lock lock = new ReentrantLock();
    private final Condition jobAvailable = lock.newCondition();
    /**
     * Count of jobs added since the queue was last empty, used only for the progress log.
     */
    private int jobCount;
    private List<ThumbnailerListener> listeners = new ArrayList<ThumbnailerListener>();

    public Thumbnailer(Context context) {
        this.context = context;
    }

    /**
     * Starts the thumbnail creation thread.
     */
    public void start() {
        stopped = false;
        // A new LibVLC instance and thread are created only when no worker is alive; if LibVLC
        // cannot be obtained, the method returns without starting.
        if(thread == null || thread.getState() == Thread.State.TERMINATED) {
            try {
                libVlc = Util.getLibVlcInstance(context);
            } catch(LibVlcException e) {
                Logger.e("Thumbnailerler", e);
                return;
            }

            thread = new Thread(this, "ThumbnailerUtils");
            thread.start();
        }
    }

    /**
     * Adds jobs to the queue
     *
     * @param videos Video objects
     */
    public void addJobs(List videos) {
        lock.lock();
        try {
            jobQueue.addAll(videos);
            jobCount += videos.size();
            jobAvailable.signal();
        } finally {
            lock.unlock();
        }
        Logger.i("Thumbnailerler", "Job added: " + videos.size());
    }

    /**
     * Thread loop
     */
    public void run() {
        int processCount = 0;
        Logger.i("Thumbnailerler", "Thumbnailer started");

        while(stopped == false) {
            lock.lock();
            int count = jobCount;
            Logger.i("Thumbnailerler", String.format("Thumbnailer works %s/%s ", processCount, count));

            boolean interruption = false;
            // Waits while the queue is empty, resetting jobCount so the progress log counts from
            // the next batch; an interrupt ends the thread.
            while(jobQueue.size() == 0) {
                try {
                    jobCount = 0;
                    jobAvailable.await();
                } catch(InterruptedException e) {
                    Logger.i("Thumbnailerler", "interruption probably requested by stop()");
                    interruption = true;
                    break;
                }
            }

            if(interruption) {
                lock.unlock();
                break;
            }

            // The lock is released before the slow thumbnail work so addJobs is not blocked
            // meanwhile.
            final VideoItem jobItem = jobQueue.poll();
            lock.unlock();
            processCount++;

            for(ThumbnailerListener listener : listeners) {
                listener.onJobStart(jobItem);
            }
            // Items that already have a thumbnail path are reported to listeners but not
            // processed.
            if(jobItem.getExistingThumbPath() == null) {
                Bitmap thumb = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
                byte[] pixels = libVlc.getThumbnail(VideoItem.toFileUrl(jobItem.localPath), 160, 90);

                // Null pixels mean no thumbnail could be taken; the bitmap is recycled and nothing
                // is saved.
                if(pixels!=null) {
                    thumb.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
                    thumb = Util.cropBorders(thumb, 160, 90);
                    jobItem.saveThumbnail(thumb);
                    thumb.recycle();
                } else {
                    thumb.recycle();
                }
            }
            for(ThumbnailerListener listener : listeners) {
                listener.onJobFinish(jobItem);
            }
            // Rechecked under lock because addJobs may have queued more items during processing.
            boolean queueEmpty;
            lock.lock();
            try {
                queueEmpty = jobQueue.size()==0;
            } finally {
                lock.unlock();
            }
            // Dispatches event 198657 to the cache manager whenever the queue is empty after a
            // job.
            if(queueEmpty){
             SdkCore.getInstance().cacheManager.dispatch(198657, null);
            }
            Logger.i("Thumbnailerler", "Thumbnail created for " + jobItem.cacheImgUrl);
        }
        Logger.i("Thumbnailerler", "Thumbnailer stopped");
    }
}
