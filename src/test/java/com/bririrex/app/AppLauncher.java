package com.bririrex.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.config.StreamConfig;
import com.bririrex.app.ui.activity.LivePlayerActivity;
import com.bririrex.app.ui.activity.MainActivity;
import com.bririrex.stub.camera.LiveStreamServer;
import com.bririrex.stub.camera.StubCamera;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The app's start on this machine: Robolectric is the Android host, so the app runs inside its
 * JUnit runner. It starts the stand-in camera and cloud on 127.0.0.1, starts the app through
 * VApplication, opens MainActivity, joins the camera's Wi-Fi as the user would, and prints what
 * the screen shows (and saves a picture of it in target/screen.png); with -Dstart.live it then
 * taps the camera and prints its live view.
 */
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            CloudServer.start();
            // -Dstart.live=tcp or rtsp: then a tap on the camera opens its live view over that stream
            String live = System.getProperty("start.live", "");
            if (!live.equals("rtsp")) {
                LiveStreamServer.install(new File("target/native/live_clip.h264"));
            }
            StubCamera camera = StubCamera.start(Files.createTempDirectory("camera").toFile(), 0);
            NetworkConfig.httpPort = camera.httpPort;
            NetworkConfig.commandPort = camera.commandPort;
            StreamConfig.streamPort = camera.streamPort;
            NetworkConfig.rtspPort = NetworkConfig.nvtRtspPort = camera.rtspPort;
            System.out.println("stand-in camera \"" + camera.ssid + "\" on 127.0.0.1:" + camera.httpPort
                    + ", cloud on " + System.getProperty("cloud.baseUrl"));
            System.out.println("app started: " + VApplication.getInstance().getClass().getName()
                    + ", files in " + SdkConfig.appDir);

            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            activity.viewPager.setCurrentItem(1);
            // the user leaves the app, joins the camera's Wi-Fi in the phone's settings and comes back
            controller.pause();
            joinWifi(camera);
            controller.resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page turn ends
            print(activity.getWindow().getDecorView(), "");
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (!live.isEmpty()) {
                ((ListView) activity.fragments[1].getView().findViewById(R.id.cameras)).getChildAt(0).performClick();
                LivePlayerActivity player = Robolectric.buildActivity(LivePlayerActivity.class,
                        shadowOf(activity).getNextStartedActivity()).setup().get();
                for (int i = 0; i < 50 && player.loadingView.getVisibility() == View.VISIBLE; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                System.out.println("live view of " + player.playUrl + ": " + player.player.state);
                print(player.getWindow().getDecorView(), "");
                player.finish();
            }
            camera.stop();
        }

        /** The phone joins the camera's Wi-Fi, whose gateway is this machine. */
        private void joinWifi(StubCamera camera) throws Exception {
            PhoneWifi.join(camera.ssid, "00:11:22:33:44:55");
            // the hub logs on, then the camera's file list arrives and the list reloads
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        /** Prints the shown views, one a line, with their text. */
        private void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            String id = view.getId() > 0 ? " #" + idName(view) : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }

        private String idName(View view) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                return Integer.toHexString(view.getId());
            }
        }
    }
}
