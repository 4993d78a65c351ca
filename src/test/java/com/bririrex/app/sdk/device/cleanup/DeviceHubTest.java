/*
 * Tests the device hub against a stub camera on the loopback address. Each test starts a camera of
 * a given API type on an empty folder and sets the SDK's static ports to the camera's. Some tests
 * then join its Wi-Fi and let the hub find and connect the camera by itself. Others build a Device
 * by IP and call prepare, syncDevice and the setting commands directly, whose results carry a code
 * that is 0 on success.
 */
package com.bririrex.app.sdk.device.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bririrex.app.PhoneWifi;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.device.model.DeviceMaps;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.cmd.RequestSender;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.net.json.JsonRequest;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.stub.camera.StubCamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DeviceHubTest {
    private static final String BSSID = "00:11:22:33:44:55";
    private StubCamera camera;
    private DeviceHub hub;

    /**
     * Must run first in every test, because it sets camera and hub, which stopCamera and the
     * helpers use.
     */
    private void startCamera(int apiType) throws Exception {
        File folder = Files.createTempDirectory("camera").toFile();
        camera = StubCamera.start(folder, apiType);
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        hub = SdkCore.getInstance().deviceHub;
    }

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    /** The phone joins the camera's Wi-Fi, whose gateway (the camera) is 127.0.0.1. */
    private Device joinCameraWifi() throws Exception {
        PhoneWifi.join(camera.ssid, BSSID);
        // Idling the main looper delivers the Wi-Fi change, after which the hub connects on its
        // own. The loop waits up to 10 seconds and may return null or an unconnected device.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && (hub.getCurrentDevice() == null || !hub.getCurrentDevice().isConnected); i++) {
            Thread.sleep(100);
        }
        return hub.getCurrentDevice();
    }

    @Test
    public void hubFindsTheCameraOnItsNetworkAndConnects() throws Exception {
        startCamera(0);
        Device device = joinCameraWifi();
        assertTrue(device.isConnected);
        assertEquals(camera.uuid, device.devUuid);
        assertEquals("127.0.0.1", device.ipAddrStr);
        // kept through DeviceDao as the last logged-on camera
        assertTrue(hub.deviceStore.findLatestByBssid(BSSID).isLastLogin);
        assertEquals(device, hub.getLoginDevice());
        // The camera's client count can lag behind the connect, so it is polled for up to 5
        // seconds.
        for (int i = 0; i < 50 && camera.clientCount() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, camera.clientCount());
    }

    @Test
    public void logOnWithRightAndWrongPassword() throws Exception {
        startCamera(0);
        Device device = new Device("127.0.0.1");
        // prepare logs on and stores the session on the device.
        assertEquals(0, hub.prepare(device).code);
        assertNotNull(device.session);

        hub.clearSession(device);
        device.userPwd = "wrong";
        // After clearSession, prepare with a wrong password gets 4101 instead of 0.
        assertEquals(4101, hub.prepare(device).code);
        // without a session the camera answers nothing else
        assertNotEquals(0, hub.syncDevice(device).code);
        camera.password = "secret";
        // With the stub's password set to secret, connect returns null and the hub keeps no
        // current device.
        assertNull(hub.connect(camera.ssid, BSSID, "127.0.0.1"));
        assertNull(hub.getCurrentDevice());
    }

    @Test
    public void settingReadChangedAndReadBack() throws Exception {
        startCamera(0);
        Device device = joinCameraWifi();
        String[] keys = {"anti_fog", "gsensor_mode"};
        JsonRequest before = (JsonRequest) hub.fetchSettings(device, keys);
        // The default of -1 tells a missing key apart from a real 0.
        assertEquals(0, JsonUtils.extractBody(before.json).optInt("anti_fog", -1));

        DeviceMaps maps = new DeviceMaps();
        // saveParams takes the new values from devicesByUuid, keyed by setting name.
        maps.devicesByUuid.put("anti_fog", 2);
        assertEquals(0, hub.saveParams(device, maps).code);

        JsonRequest after = (JsonRequest) hub.fetchSettings(device, keys);
        // The second read sees the saved 2, so the change reached the camera.
        assertEquals(2, JsonUtils.extractBody(after.json).optInt("anti_fog"));
        assertEquals(1, after.json.optInt("gsensor_mode"));
    }

    @Test
    public void secondCameraTypeReplyParsedIntoItsStatus() throws Exception {
        startCamera(1);
        Device device = new Device("127.0.0.1");
        device.devApiType = 1;
        // 3012: the Status text is the firmware version
        assertEquals(0, hub.syncDevice(device).code);
        assertEquals(camera.version, device.version);
        assertEquals(0, hub.setUsername(device, "dashcam_renamed").code);
        assertEquals("dashcam_renamed", camera.ssid);
        // a command the camera doesn't know answers Status -256
        assertEquals(-256, RequestSender.send(device, LiveCommand.LIVE_MODE_QUERY, null).code);
    }
}
