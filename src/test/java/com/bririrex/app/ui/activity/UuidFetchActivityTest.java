package com.bririrex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.uuid.manager.UuidManager;
import com.bririrex.stub.camera.StubCamera;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UuidFetchActivityTest {

    private static void waitFor(UuidFetchActivity activity, String uuid) throws InterruptedException {
        for (int i = 0; i < 200 && !uuid.equals(activity.uuidInput.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(uuid, activity.uuidInput.getText().toString());
    }

    @Test
    public void idFromThePoolIsSetOnTheConnectedCamera() throws Exception {
        CloudServer cloud = CloudServer.start();
        cloud.uuidPool.clear();
        cloud.uuidPool.add("TOOL-0001");
        cloud.uuidPool.add("TOOL-0002");
        cloud.addUser("13800000001", "13800000001", "123456", "Factory");
        StubCamera camera = StubCamera.start(Files.createTempDirectory("camera").toFile(), 0);
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        // a camera that has no id of its own yet
        camera.uuid = "";
        assertNotNull(SdkCore.getInstance().deviceHub.connect(camera.ssid, "00:11:22:33:44:55", "127.0.0.1"));

        // the screen takes the ids from the cloud and shows the first free one
        UuidFetchActivity activity = Robolectric.buildActivity(UuidFetchActivity.class).setup().get();
        waitFor(activity, "TOOL-0001");
        int free = UuidManager.getInstance().getStats().pending;

        ((EditText) activity.findViewById(R.id.ui_account_input)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.ui_code_input)).setText("123456");
        activity.submitRequest();
        waitFor(activity, "TOOL-0002");
        assertEquals("TOOL-0001", camera.uuid);
        assertEquals(3, UuidManager.getInstance().status);
        assertEquals(free - 1, UuidManager.getInstance().getStats().pending);
        camera.stop();
    }
}
