package com.bririrex.app.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.bririrex.app.PhoneWifi;
import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.config.StreamConfig;
import com.bririrex.app.ui.activity.LivePlayerActivity;
import com.bririrex.app.ui.activity.MainActivity;
import com.bririrex.stub.camera.LiveStreamServer;
import com.bririrex.stub.camera.StubCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The live screen of a connected camera, as a tap on its row in the camera list opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivePlayerActivityTest {

    /** The stand-ins work in real time; the screen's clock goes with it. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.call());
    }

    /**
     * The user leaves the app, joins the camera's Wi-Fi, comes back to the camera list and taps the
     * connected camera.
     */
    static ActivityController<LivePlayerActivity> openLiveView(StubCamera camera) throws Exception {
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        NetworkConfig.rtspPort = NetworkConfig.nvtRtspPort = camera.rtspPort;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().viewPager.setCurrentItem(1);
        main.pause();
        PhoneWifi.join(camera.ssid, "00:11:22:33:44:55");
        waitFor(() -> SdkCore.getInstance().deviceHub.getCurrentDevice() != null
                && SdkCore.getInstance().deviceHub.getCurrentDevice().isConnected);
        main.resume();
        ListView list = (ListView) main.get().fragments[1].getView().findViewById(R.id.cameras);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        return Robolectric.buildActivity(LivePlayerActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
    }

    /** A finger moves across the middle of the picture, dx pixels in 60 ms. */
    static void swipe(LivePlayerActivity activity, int dx) {
        long down = SystemClock.uptimeMillis();
        float x = 160 - dx / 2f, y = 200;
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            int action = i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, action, x + dx * i / 3f, y, 0));
        }
    }

    static boolean playing(LivePlayerActivity activity) {
        return activity.player.state == PlayerState.PLAYER_PLAYING && activity.loadingView.getVisibility() == View.GONE;
    }

    /** A swipe switches the camera's stream to the play time (none: live), and its frames arrive. */
    static void swipeTo(LivePlayerActivity activity, StubCamera camera, int dx, String playTime) throws Exception {
        swipe(activity, dx);
        waitFor(() -> ((MediaCtrl) activity.mediaCtrl).switches.playTime.equals(playTime));
        assertEquals(playTime.isEmpty() ? "live" : "playback", camera.playback.playmode);
        assertEquals(playTime, camera.playback.playtime);
        waitFor(() -> playing(activity));
    }

    @Test
    public void tcpLiveViewSwipesThroughTheRecordingsAndKeepsPlayingAfterHome() throws Exception {
        File folder = Files.createTempDirectory("camera").toFile();
        // recorded 11:58-11:59, 12:00-12:02 and 12:03-12:04
        for (String name : new String[] {"N_20150101115800_B_.FLV", "N_20150101120000_B_.FLV", "N_20150101120100_B_.FLV", "N_20150101120300_B_.FLV"}) {
            new File(folder, name).createNewFile();
        }
        StubCamera camera = StubCamera.start(folder, 0);
        LiveStreamServer stream = new LiveStreamServer(new File(System.getProperty("live.clip", "target/native/live_clip.h264")));
        StreamConfig.streamPort = camera.streamPort = stream.start(0); // a camera that streams over TCP
        ActivityController<LivePlayerActivity> controller = openLiveView(camera);
        final LivePlayerActivity activity = controller.get();
        waitFor(() -> playing(activity));
        assertEquals("tcp://127.0.0.1/live", stream.lastRequest);
        // the camera's thumbnails of its recordings arrive
        waitFor(() -> !SdkCore.getInstance().liveMgr.thumbMgr.thumbFiles.isEmpty());

        // to the right goes back a minute from the end, with its thumbnail, then over the gap
        swipeTo(activity, camera, 150, "1420113780");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thumb_preview).getVisibility());
        swipeTo(activity, camera, 150, "1420113660");
        // to the left goes forward over the gap, then past the end to live again
        swipeTo(activity, camera, -150, "1420113780");
        swipeTo(activity, camera, -150, "");

        // the camera records 12:05; the oldest recording keeps its thumbnails
        waitFor(() -> SdkCore.getInstance().liveMgr.thumbMgr.findThumbNameByTime(1420113481000L).endsWith("/20150101115800.jpg"));
        new File(folder, "N_20150101120500_B_.FLV").createNewFile();
        camera.push("{\"msgid\": \"MSG_PlaybackListUpdate\", \"action\": \"add\", \"starttime\": \"1420113900\", \"endtime\": \"1420113960\"}");
        waitFor(() -> SdkCore.getInstance().liveMgr.thumbMgr.findThumbNameByTime(1420113901000L).endsWith("/20150101120500.jpg"));
        assertTrue(SdkCore.getInstance().liveMgr.thumbMgr.findThumbNameByTime(1420113481000L).endsWith("/20150101115800.jpg"));

        // Home, then back to the app
        controller.pause().stop();
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        controller.restart().resume();
        waitFor(() -> playing(activity));
        assertFalse(activity.isFinishing());

        SdkCore.getInstance().deviceHub.release(SdkCore.getInstance().deviceHub.getCurrentDevice());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        stream.stop();
        camera.stop();
    }

    @Test
    public void secondCameraTypePlaysItsRtspStream() throws Exception {
        StubCamera camera = StubCamera.start(Files.createTempDirectory("camera").toFile(), 1);
        final LivePlayerActivity activity = openLiveView(camera).get();
        // the stream's buffering reaches the screen (its text may be gone by the next look), then the picture
        waitFor(() -> activity.buffering);
        waitFor(() -> activity.player.isPlaying() && activity.loadingView.getVisibility() == View.GONE);
        assertFalse(activity.isFinishing());
        assertEquals("rtsp://127.0.0.1:" + camera.rtspPort + "/xxx.mov", activity.playUrl);
        activity.finish();
        camera.stop();
    }

    /** Over RTSP, with shadow bitmaps: native ones can't read a file without java.io opened to Robolectric. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void aPhotoTakenInLiveViewIsDownloadedAndShown() throws Exception {
        StubCamera camera = StubCamera.start(Files.createTempDirectory("camera").toFile(), 0);
        LivePlayerActivity activity = openLiveView(camera).get();
        waitFor(() -> camera.clientCount() > 0);
        final File photo = new File(SdkConfig.imageDir, camera.capture());
        waitFor(() -> photo.length() > 0 && String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(photo.getName()));
        activity.finish();
        camera.stop();
    }
}
