package com.bririrex.app.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.config.StreamConfig;
import com.bririrex.app.ui.activity.LivePlayerActivity;
import com.bririrex.stub.camera.LiveStreamServer;
import com.bririrex.stub.camera.StubCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The live screen of a connected camera, as a tap on it in the camera list opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivePlayerActivityTest {
    static final String BSSID = "00:11:22:33:44:55";

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** The phone joins the camera's Wi-Fi, the camera connects and its live screen opens. */
    static LivePlayerActivity openLiveView(StubCamera camera) throws Exception {
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        // the phone is on the camera's Wi-Fi
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(camera.ssid);
        shadowOf(info).setBSSID(BSSID);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Device device = SdkCore.getInstance().deviceHub.connect(camera.ssid, BSSID, "127.0.0.1");

        Intent intent = new Intent(context, LivePlayerActivity.class)
                .putExtra("extra_uuid", device.devUuid).putExtra("extra_bssid", device.bssid);
        return Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
    }

    static LiveStreamServer startStream(StubCamera camera) throws Exception {
        LiveStreamServer stream = new LiveStreamServer(new File(System.getProperty("live.clip", "target/native/live_clip.h264")));
        StreamConfig.streamPort = camera.streamPort = stream.start(0); // a camera that streams over TCP
        return stream;
    }

    @Test
    public void liveViewPlaysSwitchesToPlaybackAndClosesOnDisconnect() throws Exception {
        File folder = Files.createTempDirectory("camera").toFile();
        new File(folder, "N_20150101120000_B_.FLV").createNewFile();
        new File(folder, "N_20150101120100_B_.FLV").createNewFile();
        StubCamera camera = StubCamera.start(folder, 0);
        LiveStreamServer stream = startStream(camera);
        final LivePlayerActivity activity = openLiveView(camera);
        waitFor(() -> activity.player.state == PlayerState.PLAYER_PLAYING && activity.loadingView.getVisibility() == View.GONE);
        assertEquals("tcp://127.0.0.1/live", stream.lastRequest);

        // a fling back in time plays the recording from there; the live button switches back
        final FlingControl ctrl = (FlingControl) activity.mediaCtrl;
        ctrl.onFling(false);
        waitFor(() -> !ctrl.switches.isLive());
        assertEquals("playback", camera.playback.playmode);
        activity.findViewById(R.id.live_button).performClick();
        waitFor(() -> ctrl.switches.isLive());
        assertEquals("live", camera.playback.playmode);

        SdkCore.getInstance().deviceHub.release(SdkCore.getInstance().deviceHub.getCurrentDevice());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        stream.stop();
        camera.stop();
    }

    /** Over RTSP, with shadow bitmaps: native ones can't read a file without java.io opened to Robolectric. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void aPhotoTakenInLiveViewIsDownloadedAndShown() throws Exception {
        StubCamera camera = StubCamera.start(Files.createTempDirectory("camera").toFile(), 0);
        openLiveView(camera);
        waitFor(() -> camera.clientCount() > 0);
        final File photo = new File(SdkConfig.imageDir, camera.capture());
        waitFor(() -> photo.length() > 0 && String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(photo.getName()));
        camera.stop();
    }
}
