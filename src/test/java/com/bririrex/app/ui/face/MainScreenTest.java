package com.bririrex.app.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.ui.activity.MainActivity;
import com.bririrex.stub.camera.StubCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The main screen and the camera pages, from the app's start against the stand-in camera. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final String BSSID = "00:11:22:33:44:55";
    StubCamera camera;
    MainActivity activity;
    CamerasFragment cameras;

    @Before
    public void start() throws Exception {
        File folder = Files.createTempDirectory("camera").toFile();
        camera = StubCamera.start(folder, 0);
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1);
        idle();
        cameras = (CamerasFragment) activity.fragments[1];
    }

    @After
    public void stop() throws Exception {
        camera.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(done.call());
    }

    /** The phone joins the camera's Wi-Fi (gateway 127.0.0.1); the hub logs on to it. */
    Device joinCameraWifi() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(camera.ssid);
        shadowOf(info).setBSSID(BSSID);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        final SdkCore core = SdkCore.getInstance();
        waitFor(() -> core.deviceHub.getCurrentDevice() != null && core.deviceHub.getCurrentDevice().isConnected);
        return core.deviceHub.getCurrentDevice();
    }

    View row(int position) {
        ListView list = (ListView) cameras.getView().findViewById(R.id.cameras);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    @Test
    public void mainScreenOpensWithThreeTabs() {
        assertEquals(3, activity.pagerAdapter.getCount());
        assertEquals("Album", activity.pagerAdapter.getPageTitle(0));
        assertTrue(activity.fragments[0] instanceof HandlerViewFragment);
        assertTrue(activity.fragments[2] instanceof FaceFragment);
        assertEquals(1, activity.currentPage);
        assertTrue(activity.isPageVisible());
    }

    @Test
    public void cameraListShowsTheStandInAndATapJoinsItsWifi() throws Exception {
        Device device = joinCameraWifi();
        cameras.reloadCameras();
        assertEquals(device, cameras.cameraList.get(0));
        assertEquals(device.getDisplayName(), ((CameraViewHolder) row(0).getTag()).nameView.getText().toString());

        // out of reach: a tap on its row joins the camera's Wi-Fi again
        SdkCore.getInstance().deviceHub.release(device);
        row(0).performClick();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        waitFor(() -> {
            for (WifiConfiguration c : wifi.getConfiguredNetworks()) {
                if (c.SSID.equals("\"" + camera.ssid + "\"")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void hardwareSettingIsKeptByTheCamera() throws Exception {
        Device device = joinCameraWifi();
        DeviceSettingFragment page = new DeviceSettingFragment(device);
        activity.showFragment(page);
        idle();
        // the page reads the camera's settings first: lens correction is on
        waitFor(() -> page.ldcSwitch.isChecked());
        page.ldcSwitch.performClick();
        waitFor(() -> "off".equals(camera.settings.get("ldc_switch")) && device.params.ldcState == 2);
    }

    @Test
    public void renameIsStored() throws Exception {
        Device device = joinCameraWifi();
        DeviceNameFragment page = new DeviceNameFragment(device);
        activity.showFragment(page);
        idle();
        page.nameEdit.setText("Front camera");
        page.onOptionsItemSelected(new RoboMenuItem(R.id.header_menu_ok));
        waitFor(() -> "Front camera".equals(SdkCore.getInstance().deviceHub.deviceStore.findLatestByBssid(BSSID).deviceName));
    }

    @Test
    public void removeAfterConfirming() throws Exception {
        Device device = joinCameraWifi();
        cameras.reloadCameras();
        waitFor(() -> row(0) != null);
        row(0).findViewById(R.id.delete_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(SdkCore.getInstance().deviceHub.getAllDevices().contains(device));
        assertEquals(0, cameras.cameraList.size());
    }

    @Test
    public void tooShortWifiPasswordIsRefused() throws Exception {
        Device device = joinCameraWifi();
        DeviceAccountFragment page = new DeviceAccountFragment(device, "setting_password");
        activity.showFragment(page);
        idle();
        View root = page.getView();
        ((EditText) root.findViewById(R.id.password)).setText("1234");
        ((EditText) root.findViewById(R.id.confirm)).setText("1234");
        page.onOptionsItemSelected(new RoboMenuItem(R.id.header_menu_ok));
        assertNotNull(((EditText) root.findViewById(R.id.password)).getError());
        assertEquals("12345678", camera.wifiPwd);
    }
}
