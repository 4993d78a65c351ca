/*
 * Simulates the playback state of the one shared player. play, pause and setTime keep the position
 * in startClock while playing and in pausedTime otherwise, and getTime reads whichever applies.
 * For a local file, readMedia reads the length and size at once, and an endReached task posted on
 * the main looper's handler stops play at the end. For a stream, openRtsp runs on its own thread
 * and leaves length at 0, so no end is scheduled; stop() closes its socket.
 */
package org.videolan.libvlc;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the old libvlc player (one shared instance). It renders no pixels: a local file is
 * timed by a clock over the length the platform's retriever reports, and an rtsp:// stream is
 * opened with a real RTSP OPTIONS/DESCRIBE/SETUP/PLAY exchange, the picture size taken from the
 * SDP. Events go through EventHandler as libvlc sends them: 259 buffering (a stream's cache filling,
 * "cache_value" in %), 260 playing, 261 paused, 262 stopped, 265 end reached, 266 error.
 */
public class LibVLC {
    private static LibVLC instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endReached = new Runnable() {
        public void run() {
            if (isPlaying()) {
                stop();
                EventHandler.getInstance().callback(265, null);
            }
        }
    };
    private String mrl;
    private volatile boolean playing, paused;
    private long length, startClock, pausedTime;
    private int networkCaching = -1;
    private boolean iomx;
    private IVideoPlayer videoPlayer;
    private int width, height;
    private Socket rtsp;

    public static synchronized LibVLC getInstance() throws LibVlcException {
        if (instance == null) instance = new LibVLC();
        return instance;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPause() {
        return paused;
    }

    public int readMedia(String mrl, boolean noVideo) {
        stop();
        this.mrl = mrl;
        if (mrl.startsWith("rtsp://")) {
            new Thread(new Runnable() {
                public void run() {
                    openRtsp();
                }
            }, "libvlc_rtsp").start();
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(Uri.parse(mrl).getPath());
                length = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                EventHandler.getInstance().callback(266, null);
                return -1;
            } finally {
                close(retriever);
            }
            pausedTime = 0;
            play();
            notifySize();
        }
        return 0;
    }

    /** Opens the stream as a client would; playing starts when the server accepts PLAY. */
    private void openRtsp() {
        try {
            Uri uri = Uri.parse(mrl);
            rtsp = new Socket(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554);
            OutputStream out = rtsp.getOutputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(rtsp.getInputStream(), "UTF-8"));
            String session = null;
            String[] methods = {"OPTIONS", "DESCRIBE", "SETUP", "PLAY"};
            for (int seq = 1; seq <= methods.length; seq++) {
                String target = seq == 3 ? mrl + "/trackID=0" : mrl;
                StringBuilder req = new StringBuilder(methods[seq - 1] + " " + target + " RTSP/1.0\r\nCSeq: " + seq + "\r\n");
                if (seq == 3) req.append("Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n");
                if (session != null) req.append("Session: " + session + "\r\n");
                out.write(req.append("\r\n").toString().getBytes("UTF-8"));
                out.flush();
                String status = in.readLine();
                if (status == null || !status.contains(" 200 ")) throw new java.io.IOException("RTSP " + methods[seq - 1] + ": " + status);
                int contentLength = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.startsWith("Session:")) session = line.substring(8).trim().split(";")[0];
                    if (line.startsWith("Content-Length:")) contentLength = Integer.parseInt(line.substring(15).trim());
                }
                char[] body = new char[contentLength];
                for (int n = 0; n < contentLength; ) n += in.read(body, n, contentLength - n);
                Matcher m = Pattern.compile("a=framesize:\\d+ (\\d+)-(\\d+)").matcher(new String(body));
                if (m.find()) {
                    width = Integer.parseInt(m.group(1));
                    height = Integer.parseInt(m.group(2));
                }
            }
            length = 0;
            play();
            notifySize();
            // the network cache fills: buffering 0..100 % over the caching time (libvlc's default 1.5 s)
            int caching = networkCaching > 0 ? networkCaching : 1500;
            for (int percent = 0; percent <= 100 && playing; percent += 25) {
                Bundle b = new Bundle();
                b.putInt("cache_value", percent);
                EventHandler.getInstance().callback(259, b);
                Thread.sleep(caching / 4);
            }
        } catch (Exception e) {
            EventHandler.getInstance().callback(266, null);
        }
    }

    private void notifySize() {
        if (videoPlayer != null && width > 0) videoPlayer.setSurfaceSize(width, height, width, height, 1, 1);
    }

    public synchronized void play() {
        if (mrl == null || playing) return;
        startClock = SystemClock.uptimeMillis() - pausedTime;
        playing = true;
        paused = false;
        if (length > 0) handler.postDelayed(endReached, length - pausedTime);
        EventHandler.getInstance().callback(260, null);
    }

    public synchronized void pause() {
        if (!playing) return;
        pausedTime = getTime();
        handler.removeCallbacks(endReached);
        playing = false;
        paused = true;
        EventHandler.getInstance().callback(261, null);
    }

    public synchronized void stop() {
        handler.removeCallbacks(endReached);
        boolean wasActive = playing || paused;
        playing = paused = false;
        pausedTime = 0;
        if (rtsp != null) {
            try {
                rtsp.close();
            } catch (java.io.IOException ignore) {
            }
            rtsp = null;
        }
        if (wasActive) EventHandler.getInstance().callback(262, null);
    }

    public void destroy() {
        stop();
        videoPlayer = null;
    }

    public synchronized void setTime(long time) {
        if (length > 0) time = Math.min(Math.max(0, time), length);
        pausedTime = time;
        if (playing) {
            startClock = SystemClock.uptimeMillis() - time;
            handler.removeCallbacks(endReached);
            if (length > 0) handler.postDelayed(endReached, length - time);
        }
    }

    public long getTime() {
        return playing ? SystemClock.uptimeMillis() - startClock : pausedTime;
    }

    public long getLength() {
        return length;
    }

    /**
     * In this stub the value only paces the buffering events sent from openRtsp, and no data is
     * cached.
     */
    public void setNetworkCaching(int ms) {
        networkCaching = ms;
    }

    public void resetNetworkCaching() {
        networkCaching = -1;
    }

    /**
     * In this stub the flag is only stored and nothing reads it, whereas libvlc uses it to choose
     * hardware decoding.
     */
    public void setIomx(boolean enabled) {
        iomx = enabled;
    }

    /** Saves the frame at the current time of a local file; a stream has no frame to save here. */
    public boolean snapshot(String path, int width, int height) {
        Bitmap frame = frameOf(mrl, width, height);
        if (frame == null) return false;
        try (FileOutputStream out = new FileOutputStream(path)) {
            return frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /**
     * The surface and the width and height arguments are ignored here and nothing is drawn, unlike
     * libvlc, which renders the video onto the attached surface.
     */
    public void attachSurface(Surface surface, IVideoPlayer player, int width, int height) {
        videoPlayer = player;
        if (playing) notifySize();
    }

    public void detachSurface() {
        videoPlayer = null;
    }

    /** The first frame of a local file scaled to width x height, as ARGB_8888 bytes. */
    public byte[] getThumbnail(String mrl, int width, int height) {
        Bitmap frame = frameOf(mrl, width, height);
        if (frame == null) return null;
        ByteBuffer buf = ByteBuffer.allocate(width * height * 4);
        frame.copyPixelsToBuffer(buf);
        return buf.array();
    }

    private Bitmap frameOf(String mrl, int width, int height) {
        if (mrl == null || mrl.startsWith("rtsp://")) return null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(Uri.parse(mrl).getPath());
            Bitmap frame = retriever.getFrameAtTime(mrl.equals(this.mrl) ? getTime() * 1000 : 0);
            return frame == null ? null : Bitmap.createScaledBitmap(frame, width, height, true).copy(Bitmap.Config.ARGB_8888, false);
        } catch (RuntimeException e) {
            return null;
        } finally {
            close(retriever);
        }
    }

    private static void close(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignore) {
        }
    }
}
