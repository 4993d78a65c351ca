/*
 * Drives the player factory's TCP and RTSP live players against local camera servers on free
 * ports, with no activity involved. Player events arrive on the main looper through a Handler
 * registered with EventHandler, and each test polls that log before checking the player's state
 * and the decoder's latest frame. One test rewrites the recorded clip so its I-frames carry fewer
 * NAL units, then plays the rewritten file the same way.
 */
package com.bririrex.app.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.bririrex.app.sdk.config.StreamConfig;
import com.bririrex.app.sdk.utils.decoder.CacheBitmap;
import com.bririrex.app.sdk.utils.decoder.H264Decoder;
import com.bririrex.stub.camera.LiveStreamServer;
import com.bririrex.stub.camera.RtspServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.videolan.libvlc.EventHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // RGB565 frames, as a device decodes them
public class LiveStreamTest {
    /**
     * Event codes in arrival order, duplicates kept; only the main looper adds to it, so a test
     * sees new codes only after it idles that looper.
     */
    private final List<Integer> events = new ArrayList<Integer>();
    /**
     * Records msg.what and nothing else, so the test can wait for a code and print the whole
     * sequence when an assertion fails.
     */
    private final Handler eventLog = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            events.add(msg.what);
        }
    };

    /**
     * Polls up to 100 times, 50 ms apiece, idling the main looper each time so that queued
     * messages reach eventLog. It gives up silently after about 5 s, and the caller's assertions
     * then fail.
     */
    private void waitForEvent(int event) throws InterruptedException {
        for (int i = 0; i < 100 && !events.contains(event); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The TCP live player, opened on the camera's stream. */
    private AbsMediaPlayer tcpLiveView(LiveStreamServer camera) throws Exception {
        // Port 0 lets the server take any free port, and the port it returns must be in
        // StreamConfig before the player opens the stream.
        StreamConfig.streamPort = camera.start(0);
        EventHandler.getInstance().addHandler(eventLog);
        AbsMediaPlayer player = PlayerFactory.create(new SurfaceView(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication(), 4);
        player.init();
        // This is the call that makes the player request the URL, as the lastRequest check in the
        // first test shows.
        player.getIntOption("tcp://127.0.0.1/live", 0);
        return player;
    }

    @Test
    public void tcpLiveViewDecodesTheCamerasFrames() throws Exception {
        LiveStreamServer camera = new LiveStreamServer(
                new File(System.getProperty("live.clip", "target/native/live_clip.h264")));
        AbsMediaPlayer player = tcpLiveView(camera);
        waitForEvent(0); // the first decoded frame
        assertEquals(PlayerState.PLAYER_PLAYING, player.state);
        // The picture size the player reports for the test clip; the pixel checks below stay
        // inside it.
        assertEquals(160, player.visibleWidth);
        assertEquals(96, player.visibleHeight);
        assertEquals("tcp://127.0.0.1/live", camera.lastRequest);
        // The decoder's current frame; x 2 and x 150 on row 40 both lie inside the 160 by 96
        // picture.
        CacheBitmap frame = H264Decoder.h264Decoder.getShowCacheBitmap();
        // the moving white bar over the dark gradient of the test clip
        assertNotEquals(frame.bitmap.getPixel(2, 40), frame.bitmap.getPixel(150, 40));
        player.release();
        camera.stop();
    }

    /** A camera whose I-frames hold only the sequence set, the picture set and the slice. */
    @Test
    public void tcpLiveViewDecodesIFramesOfThreeNalUnits() throws Exception {
        // Each record of the clip is an 8-byte header followed by its payload, and header bytes 4
        // to 7 hold the payload length big-endian. The payload is NAL units, each led by the start
        // code 00 00 00 01.
        File given = new File(System.getProperty("live.clip", "target/native/live_clip.h264"));
        byte[] clip = Files.readAllBytes(given.toPath());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (int at = 0; at < clip.length; ) {
            int len = ByteBuffer.wrap(clip, at + 4, 4).getInt();
            ByteArrayOutputStream nals = new ByteArrayOutputStream();
            int start = at + 8, end = at + 8 + len;
            // Starts 4 bytes past the current start code so it cannot match itself; i == end
            // closes the last unit before any bytes past it are read.
            for (int i = start + 4; i <= end; i++) {
                if (i == end || (clip[i] == 0 && clip[i + 1] == 0 && clip[i + 2] == 0 && clip[i + 3] == 1)) {
                    // The low five bits of the byte after the start code are the H.264
                    // nal_unit_type.
                    int type = clip[start + 4] & 0x1F;
                    // an I-frame loses its access unit delimiter (9) and its SEI (6)
                    if (clip[at + 3] != 0 || (type != 9 && type != 6)) {
                        nals.write(clip, start, i - start);
                    }
                    // The next unit begins at the start code just found.
                    start = i;
                }
            }
            // The first four header bytes are copied unchanged; only the length is rewritten,
            // big-endian by ByteBuffer's default, to match the shorter payload.
            stream.write(clip, at, 4);
            stream.write(ByteBuffer.allocate(4).putInt(nals.size()).array());
            nals.writeTo(stream);
            // Jumps to the next record using the original length, not the rewritten one.
            at = end;
        }
        File threeNals = File.createTempFile("live_clip", ".h264");
        Files.write(threeNals.toPath(), stream.toByteArray());
        LiveStreamServer camera = new LiveStreamServer(threeNals);
        AbsMediaPlayer player = tcpLiveView(camera);
        waitForEvent(0);
        assertEquals(PlayerState.PLAYER_PLAYING, player.state);
        CacheBitmap frame = H264Decoder.h264Decoder.getShowCacheBitmap();
        assertNotEquals(frame.bitmap.getPixel(2, 40), frame.bitmap.getPixel(150, 40));
        player.release();
        camera.stop();
    }

    @Test
    public void rtspLiveViewReachesPlaying() throws Exception {
        RtspServer camera = new RtspServer(1280, 720);
        int port = camera.start(0);
        EventHandler.getInstance().addHandler(eventLog);
        AbsMediaPlayer player = PlayerFactory.create(new SurfaceView(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication(), 1);
        player.init();
        player.getIntOption("rtsp://127.0.0.1:" + port + "/camera", 2);
        // Waits up to about 5 s for code 260; if the server never reaches playing, the assertion
        // message lists every event received.
        waitForEvent(260);
        assertTrue("player events " + events, camera.playing);
        assertTrue(player.isPlaying());
        // The player is released before its server stops.
        player.release();
        camera.stop();
    }
}
