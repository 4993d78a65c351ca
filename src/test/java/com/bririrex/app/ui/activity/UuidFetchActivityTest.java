/*
 * Runs the device-id tool from start to end against a CloudServer and a StubCamera. The camera's
 * ports are copied into NetworkConfig and the phone joins the camera's Wi-Fi, so the app is
 * connected before the tool opens. On opening, the tool fetches ids from the cloud pool and shows
 * the first pending one, and the fetch button takes one more. Registering with an account and code
 * then writes the shown id into the camera and shows the next one. UuidManager's pending count is
 * read between steps to check each change.
 */
package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.LogonActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.bririrex.app.PhoneWifi;
import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.uuid.manager.UuidManager;
import com.bririrex.stub.camera.StubCamera;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** The device-id tool, opened from the Me page's row. */
@RunWith(RobolectricTestRunner.class)
public class UuidFetchActivityTest {

    @Test
    public void idsAreFetchedAndOneIsSetOnTheConnectedCamera() throws Exception {
        CloudServer cloud = CloudServer.start();
        // Clearing the pool makes TOOL-0001 the only id the first fetch can take.
        cloud.uuidPool.clear();
        cloud.uuidPool.add("TOOL-0001");
        cloud.addUser("13800000001", "13800000001", "123456", "Factory");
        StubCamera camera = StubCamera.start(Files.createTempDirectory("camera").toFile(), 0);
        // The ports must be set before the phone joins, since the app connects as soon as it sees
        // the camera's network.
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        // a camera that has no id of its own yet
        camera.uuid = "";
        MainActivity main = MainActivityTest.openApp();
        PhoneWifi.join(camera.ssid, "00:11:22:33:44:55");
        waitUntil(() -> SdkCore.getInstance().deviceHub.getCurrentDevice() != null
                && SdkCore.getInstance().deviceHub.getCurrentDevice().isConnected);

        // the screen takes the ids from the cloud and shows the first free one
        final UuidFetchActivity activity = MainActivityTest.tapOnMePage(main, R.id.face_uuid, UuidFetchActivity.class);
        waitUntil(() -> "TOOL-0001".equals(activity.uuidInput.getText().toString()));
        // The pending count after the first fetch is the baseline for the checks below.
        final int free = UuidManager.getInstance().getStats().pending;

        // the fetch button takes more
        cloud.uuidPool.add("TOOL-0002");
        activity.findViewById(R.id.ui_uuid_fetch_button).performClick();
        // The result line starts with Free and the new count: a baseline of 1 gives "Free 2,".
        waitUntil(() -> activity.resultView.getText().toString().startsWith("Free " + (free + 1) + ","));

        ((EditText) activity.findViewById(R.id.ui_account_input)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.ui_code_input)).setText("123456");
        activity.findViewById(R.id.ui_uuid_register_button).performClick();
        waitUntil(() -> "TOOL-0002".equals(activity.uuidInput.getText().toString()));
        // The camera now holds TOOL-0001, the next id is shown, and the pending count is back at
        // the baseline, with one id added by the fetch and one used.
        assertEquals("TOOL-0001", camera.uuid);
        assertEquals(3, UuidManager.getInstance().status);
        assertEquals(free, UuidManager.getInstance().getStats().pending);
        camera.stop();
    }
}
