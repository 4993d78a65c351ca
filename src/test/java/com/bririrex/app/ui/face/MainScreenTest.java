package com.bririrex.app.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.app.Activity;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bririrex.app.R;
import com.bririrex.app.PhoneWifi;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.ui.activity.MainActivity;
import com.bririrex.app.ui.activity.SlideAboutActivity;
import com.bririrex.app.ui.activity.LivePlayerActivity;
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
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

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
        PhoneWifi.join(camera.ssid, BSSID);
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

    @Test
    public void removeAfterTheCountdown() throws Exception {
        Device device = joinCameraWifi();
        camera.boundPhone = "13800000000";
        DeviceAccountFragment page = new DeviceAccountFragment(device, "setting_password");
        activity.showFragment(page);
        idle();
        // the camera did not answer after its password changed: it is asked to forget the phone
        page.startRemoveCheck();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("", camera.boundPhone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(34));
        assertTrue(SdkCore.getInstance().deviceHub.getAllDevices().contains(device));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(SdkCore.getInstance().deviceHub.getAllDevices().contains(device));
        assertNull(SdkCore.getInstance().deviceHub.deviceStore.findLatestByBssid(BSSID));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lastCameraInRangeIsReconnectedAndWaitsForItsButton() throws Exception {
        camera.model = "DDPai X720"; // the model the reconnect timer retries
        Device device = joinCameraWifi();
        DeviceSettingFragment page = new DeviceSettingFragment(device);
        activity.showFragment(page);
        idle();
        page.waitButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(String.format(page.waitDialogFormat, 20), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        SdkCore.getInstance().deviceHub.dispatch(262146, null);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        activity.goBack();
        idle();

        // out of reach, then in the scan again: the timer joins its Wi-Fi by itself
        cameras.reloadCameras();
        SdkCore.getInstance().deviceHub.release(device);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance(camera.ssid, BSSID, "[WPA2-PSK]", -40, 2412)));
        SdkCore.getInstance().p2pManager.dispatch(131075, true);
        waitFor(() -> device.loginLevel == 2 && !wifi.getConfiguredNetworks().isEmpty());
        assertEquals("\"" + camera.ssid + "\"", wifi.getConfiguredNetworks().get(0).SSID);
        cameras.stopConnectTimer();
    }

    @Test
    public void coverPictureSetAndCleared() throws Exception {
        Device device = joinCameraWifi();
        cameras.reloadCameras();
        row(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // from the gallery
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("cover", ".png");
        Files.copy(new File("src/main/res/drawable/camera_cover_default.png").toPath(), picture.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Uri uri = Uri.fromFile(picture);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(picture));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        String cover = SdkCore.getInstance().deviceHub.deviceStore.findLatestByBssid(BSSID).coverImgPath;
        assertTrue(cover.endsWith(".jpg") && new File(cover).exists());
        assertEquals(cover, device.coverImgPath);
        row(0).findViewById(R.id.share_btn).performClick(); // the album's photos: the cover is none of them
        idle();
        ViewGroup pages = (ViewGroup) activity.fragments[0].getView().findViewById(R.id.content_frame);
        assertEquals(0, ((ListView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0)).getCount());

        row(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // delete
        assertFalse(new File(cover).exists());
        assertEquals("", SdkCore.getInstance().deviceHub.deviceStore.findLatestByBssid(BSSID).coverImgPath);
    }

    @Test
    public void firmwareResultsAreToasted() throws Exception {
        Device device = joinCameraWifi();
        SdkCore.getInstance().deviceHub.dispatch(0x40801, device);
        idle();
        assertEquals("The camera firmware was updated", ShadowToast.getTextOfLatestToast());
        SdkCore.getInstance().deviceHub.dispatch(0x40903, device);
        idle();
        assertEquals("The camera firmware update failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerAboutAndAlbumNavigation() {
        activity.viewPager.setCurrentItem(0);
        idle();
        assertEquals(android.support.v7.app.ActionBar.NAVIGATION_MODE_LIST, activity.getSupportActionBar().getNavigationMode());
        activity.getSupportActionBar().setSelectedNavigationItem(1);
        idle();
        View pages = activity.fragments[0].getView().findViewById(R.id.content_frame);
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) pages).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((android.view.ViewGroup) pages).getChildAt(0).getVisibility());

        activity.findViewById(R.id.drawer_about).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(SlideAboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filesButtonShowsTheAlbumVideos() throws Exception {
        joinCameraWifi();
        cameras.reloadCameras();
        row(0).findViewById(R.id.download_btn).performClick();
        idle();
        assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
        ViewGroup pages = (ViewGroup) activity.fragments[0].getView().findViewById(R.id.content_frame);
        assertEquals(View.VISIBLE, pages.getChildAt(1).getVisibility());
    }

    @Test
    public void badgeShowsWhileAFileWaitsAndClearsOnceFetched() throws Exception {
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.folder, "N_20240101120000.JPG"));
        joinCameraWifi();
        waitFor(() -> activity.hasUnread);
        waitFor(() -> SdkCore.getInstance().cacheManager.photoStore.findByPath(SdkConfig.imageDir + "N_20240101120000.JPG") != null);
        waitFor(() -> !activity.hasUnread);
    }

    @Test
    public void tapOnAConnectedCameraOpensItsLiveView() throws Exception {
        Device device = joinCameraWifi();
        cameras.reloadCameras();
        row(0).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(device.bssid, live.getStringExtra("extra_bssid"));
    }

    @Test
    public void secondCameraTypeIsListedAndItsPhotoDownloaded() throws Exception {
        camera.stop();
        camera = StubCamera.start(camera.folder, 1);
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.folder, "N_20240101120000.JPG"));
        Device device = joinCameraWifi();
        assertEquals(1, device.devApiType);
        cameras.reloadCameras();
        assertEquals(device, cameras.cameraList.get(0));
        // its file list is XML, the photo is fetched from http://<camera>/DCIM/...
        waitFor(() -> SdkCore.getInstance().cacheManager.photoStore.findByPath(SdkConfig.imageDir + "N_20240101120000.JPG") != null);
    }
}
