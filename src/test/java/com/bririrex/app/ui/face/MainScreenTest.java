/*
 * Checks the main screen, the camera list and the camera settings pages from MainActivity's start
 * against a local camera server, with the same set-up as the camera file tests: server ports go
 * into NetworkConfig, the Cameras tab is selected, and checks poll through waitFor while
 * background threads run. openSetting opens a settings page from the first row's menu by its entry
 * index and back closes it and resumes the main screen; tests pair them around each page. Wi-Fi
 * outcomes are read from the WifiManager's saved networks through saved, and inRange fakes a scan
 * result so the app sees the camera nearby.
 */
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
import com.bririrex.app.ui.activity.CameraSettingActivity;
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
import org.robolectric.android.controller.ActivityController;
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
    ActivityController<MainActivity> main;
    MainActivity activity;
    /**
     * The Cameras tab's fragment, taken after the tab is selected and idled so its view exists.
     */
    CamerasFragment cameras;

    @Before
    public void start() throws Exception {
        File folder = Files.createTempDirectory("camera").toFile();
        camera = StubCamera.start(folder, 0);
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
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
        // Up to 100 polls with a 100 ms sleep, about 10 seconds, idling the main looper between
        // them; the final call decides the assertion.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(done.call());
    }

    /**
     * The user leaves the app, has the phone join the camera's Wi-Fi (gateway 127.0.0.1), which the
     * hub logs on to, and comes back to the camera list.
     */
    Device joinCameraWifi() throws Exception {
        // Only pause is used here, so resume brings the activity straight back without a restart.
        main.pause();
        PhoneWifi.join(camera.ssid, BSSID);
        final SdkCore core = SdkCore.getInstance();
        waitFor(() -> core.deviceHub.getCurrentDevice() != null && core.deviceHub.getCurrentDevice().isConnected);
        main.resume();
        // The hub's current device, already connected when returned.
        return core.deviceHub.getCurrentDevice();
    }

    /**
     * The first row's settings button, then the menu's entry: the screen of that page, whose window
     * shows after the time a camera near the phone takes to answer.
     */
    ActivityController<CameraSettingActivity> openSetting(int entry) throws InterruptedException {
        row(0).findViewById(R.id.setting_btn).performClick();
        // Entries used by the tests: 0 rename, 1 Wi-Fi name, 2 Wi-Fi password, 4 the hardware
        // page.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The main screen is paused as it would be when the settings screen covers it.
        main.pause();
        ActivityController<CameraSettingActivity> screen = Robolectric.buildActivity(CameraSettingActivity.class, page)
                .create().start().postCreate(null).resume();
        Thread.sleep(300);
        idle();
        return screen.visible();
    }

    /** The page's screen closes (by the back key if it is still open); the camera list is back. */
    void back(ActivityController<CameraSettingActivity> screen) {
        // A page that already finished itself, such as after OK, is not sent the back key again.
        if (!screen.get().isFinishing()) {
            screen.get().onBackPressed();
        }
        screen.pause().stop().destroy();
        main.resume();
        idle();
    }

    static WifiConfiguration saved(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Configured networks keep their SSID in double quotes, so the name is quoted before
        // comparing; returns null when the network is not saved.
        for (WifiConfiguration c : wifi.getConfiguredNetworks()) {
            if (c.SSID.equals("\"" + ssid + "\"")) {
                return c;
            }
        }
        return null;
    }

    static void inRange(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // A single scan result for the given SSID with this BSSID, WPA2-PSK, -40 dBm at 2412 MHz.
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance(ssid, BSSID, "[WPA2-PSK]", -40, 2412)));
    }

    /** The page has read the camera's settings (it then explains the remote's pairing). */
    static boolean loaded(DeviceSettingFragment page) {
        // The status text stays empty until the page has read the camera's settings.
        return page.statusText.getText().length() > 0;
    }

    View row(int position) {
        ListView list = (ListView) cameras.getView().findViewById(R.id.cameras);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Returns null when the list has fewer rows than position.
        return list.getChildAt(position);
    }

    @Test
    public void mainScreenOpensWithThreeTabs() {
        assertEquals(3, activity.pagerAdapter.getCount());
        assertEquals("Album", activity.pagerAdapter.getPageTitle(0));
        assertTrue(activity.fragments[0] instanceof HandlerViewFragment);
        assertTrue(activity.fragments[2] instanceof FaceFragment);
        // Page 1 is current because start() selected it.
        assertEquals(1, activity.currentPage);
        assertTrue(activity.isPageVisible());
    }

    @Test
    public void cameraListShowsTheStandInAndATapJoinsItsWifi() throws Exception {
        Device device = joinCameraWifi();
        assertEquals(device, cameras.cameraList.get(0));
        assertEquals(device.getDisplayName(), ((CameraViewHolder) row(0).getTag()).nameView.getText().toString());

        // the phone moves to another network: a tap on the row joins the camera's Wi-Fi again,
        // with the key the camera gave
        PhoneWifi.join("home", "66:77:88:99:aa:bb");
        // Waits until the device is no longer connected, so the tap below takes the join path
        // rather than opening live view.
        waitFor(() -> !device.isConnected);
        row(0).performClick();
        waitFor(() -> saved(camera.ssid) != null);
        // The saved network's key is stored in quotes, as WifiManager keeps pre-shared keys.
        assertEquals("\"12345678\"", saved(camera.ssid).preSharedKey);
    }

    @Test
    public void hardwareSettingsReachTheCameraAndReadBack() throws Exception {
        joinCameraWifi();
        ActivityController<CameraSettingActivity> screen = openSetting(4);
        DeviceSettingFragment page = (DeviceSettingFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> loaded(page));
        // the page shows the camera's settings, and opening it changed none
        assertTrue(page.ldcSwitch.isChecked());
        assertEquals(1, page.gsensorSpinner.getSelectedItemPosition());
        // The camera itself still holds mode 1, so opening the page sent no change.
        assertEquals(1, camera.settings.get("gsensor_mode"));
        page.ldcSwitch.performClick(); // a text setting: lens correction off
        page.gsensorSpinner.setSelection(2); // a number setting: g-sensor mode
        // The lens setting is stored as the text "off" and the g-sensor mode as the Integer 2,
        // matching spinner position 2.
        waitFor(() -> "off".equals(camera.settings.get("ldc_switch")) && Integer.valueOf(2).equals(camera.settings.get("gsensor_mode")));
        back(screen);

        // Opening the page again must read the new values back from the camera.
        screen = openSetting(4);
        DeviceSettingFragment again = (DeviceSettingFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> loaded(again));
        assertFalse(again.ldcSwitch.isChecked());
        assertEquals(2, again.gsensorSpinner.getSelectedItemPosition());
        back(screen);
    }

    @Test
    public void renameIsSeenInTheList() throws Exception {
        joinCameraWifi();
        ActivityController<CameraSettingActivity> screen = openSetting(0);
        ((EditText) screen.get().findViewById(R.id.device_name)).setText("Front camera");
        // The OK menu item sends the name; the page finishes once the camera accepts it.
        shadowOf(screen.get()).clickMenuItem(R.id.header_menu_ok);
        waitFor(() -> screen.get().isFinishing());
        back(screen);
        assertEquals("Front camera", ((CameraViewHolder) row(0).getTag()).nameView.getText().toString());
        // The new name is kept both in the row and in the device store under this BSSID.
        assertEquals("Front camera", SdkCore.getInstance().deviceHub.deviceStore.findLatestByBssid(BSSID).deviceName);
    }

    @Test
    public void removeAfterConfirming() throws Exception {
        Device device = joinCameraWifi();
        waitFor(() -> row(0) != null);
        row(0).findViewById(R.id.delete_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Removal happens only through the confirmation dialog's positive button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(SdkCore.getInstance().deviceHub.getAllDevices().contains(device));
        assertEquals(0, cameras.cameraList.size());
    }

    @Test
    public void wifiNameThenPasswordChangeAndTheRejoin() throws Exception {
        Device device = joinCameraWifi();
        ActivityController<CameraSettingActivity> screen = openSetting(1);
        ((EditText) screen.get().findViewById(R.id.username)).setText("front");
        shadowOf(screen.get()).clickMenuItem(R.id.header_menu_ok);
        // the camera takes the new name with its key; the phone is pointed at it and joins it
        waitFor(() -> saved("dashcam_front") != null);
        // The camera's SSID gets a prefix before the typed name, while its key stays the same.
        assertEquals("dashcam_front", camera.ssid);
        assertEquals("12345678", camera.wifiPwd);
        assertEquals("\"12345678\"", saved("dashcam_front").preSharedKey);
        PhoneWifi.join("dashcam_front", BSSID);
        // The page finishes only after the phone has joined the renamed network and the device is
        // connected again.
        waitFor(() -> screen.get().isFinishing() && device.isConnected);
        back(screen);

        ActivityController<CameraSettingActivity> pwd = openSetting(2);
        ((EditText) pwd.get().findViewById(R.id.password)).setText("87654321");
        ((EditText) pwd.get().findViewById(R.id.confirm)).setText("87654321");
        shadowOf(pwd.get()).clickMenuItem(R.id.header_menu_ok);
        waitFor(() -> pwd.get().isFinishing());
        // The camera takes the new key once both fields match.
        assertEquals("87654321", camera.wifiPwd);
        // the phone rejoins the camera with its new key
        assertEquals("\"87654321\"", saved("dashcam_front").preSharedKey);
        back(pwd);
    }

    @Test
    public void tooShortWifiPasswordIsRefused() throws Exception {
        joinCameraWifi();
        ActivityController<CameraSettingActivity> screen = openSetting(2);
        ((EditText) screen.get().findViewById(R.id.password)).setText("1234");
        ((EditText) screen.get().findViewById(R.id.confirm)).setText("1234");
        shadowOf(screen.get()).clickMenuItem(R.id.header_menu_ok);
        // A 4-character key is refused with an error on the password field, the camera keeps its
        // old key, and the page stays open, so back() sends the back key.
        assertNotNull(((EditText) screen.get().findViewById(R.id.password)).getError());
        assertEquals("12345678", camera.wifiPwd);
        back(screen);
    }

    @Test
    public void removeAfterTheCountdown() throws Exception {
        Device device = joinCameraWifi();
        // A non-empty boundPhone makes the camera bound to a phone.
        camera.boundPhone = "13800000000";
        ActivityController<CameraSettingActivity> screen = openSetting(2);
        ((EditText) screen.get().findViewById(R.id.password)).setText("87654321");
        ((EditText) screen.get().findViewById(R.id.confirm)).setText("87654321");
        shadowOf(screen.get()).clickMenuItem(R.id.header_menu_ok);
        // bound to a phone, the camera gives no description after its key changed: it is asked
        // to forget the phone, and the camera is removed when the count ends
        String first = String.format(screen.get().getString(R.string.device_verification), 35);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && first.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals("", camera.boundPhone);
        // After 34 seconds the device is still in the hub; one more second ends the count and
        // removes it from the hub and the store and finishes the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(34));
        assertTrue(SdkCore.getInstance().deviceHub.getAllDevices().contains(device));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(SdkCore.getInstance().deviceHub.getAllDevices().contains(device));
        assertNull(SdkCore.getInstance().deviceHub.deviceStore.findLatestByBssid(BSSID));
        assertTrue(screen.get().isFinishing());
        back(screen);
        assertEquals(0, cameras.cameraList.size());
    }

    @Test
    public void pairingDialogClosesOnTheCameraReport() throws Exception {
        joinCameraWifi();
        ActivityController<CameraSettingActivity> screen = openSetting(4);
        DeviceSettingFragment page = (DeviceSettingFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> loaded(page));
        page.waitButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After 10 seconds the pairing dialog's message shows 20.
        assertEquals(String.format(page.waitDialogFormat, 20), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // the user presses the remote's button: the camera reports it is paired
        assertTrue(camera.pairRemote());
        // The dialog closes on the camera's report, not on a timeout.
        waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        back(screen);
    }

    @Test
    public void lastCameraInRangeIsReconnectedByTheTimer() throws Exception {
        camera.model = "DDPai X720"; // the model the reconnect timer retries
        Device device = joinCameraWifi();
        // the phone moves to another network; the camera is in range again: the timer joins its
        // Wi-Fi by itself
        inRange(camera.ssid);
        PhoneWifi.join("home", "66:77:88:99:aa:bb");
        // loginLevel 2 together with a saved camera network shows the timer has acted while the
        // phone is on the other network.
        waitFor(() -> device.loginLevel == 2 && saved(camera.ssid) != null);
        PhoneWifi.join(camera.ssid, BSSID);
        // Once the phone is back on the camera's network the device reconnects and the timer is
        // cleared to null.
        waitFor(() -> device.isConnected && cameras.connectTimer == null);
    }

    @Test
    public void reopeningTheAppReconnectsTheLastCamera() throws Exception {
        joinCameraWifi();
        waitFor(() -> SdkCore.getInstance().deviceHub.isIdle()); // the log-on is over
        // the user leaves the app and the phone another network; the camera stays in range
        main.pause().stop().destroy();
        PhoneWifi.join("home", "66:77:88:99:aa:bb");
        inRange(camera.ssid);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        waitFor(() -> saved(camera.ssid) != null);
        // The network is saved with the camera's key, in quotes.
        assertEquals("\"12345678\"", saved(camera.ssid).preSharedKey);
    }

    @Test
    public void coverPictureSetAndCleared() throws Exception {
        Device device = joinCameraWifi();
        row(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // from the gallery
        // The gallery choice starts an ACTION_GET_CONTENT request for a result, recorded rather
        // than launched.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = File.createTempFile("cover", ".png");
        // The app's default cover drawable is copied to a temporary PNG that serves as the picked
        // picture.
        Files.copy(new File("src/main/res/drawable/camera_cover_default.png").toPath(), picture.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Uri uri = Uri.fromFile(picture);
        // The stream is registered for the URI, so the content resolver can open the picked file.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(picture));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        String cover = SdkCore.getInstance().deviceHub.deviceStore.findLatestByBssid(BSSID).coverImgPath;
        // The stored cover ends in .jpg and exists, whatever format was picked, and the device
        // object holds the same path.
        assertTrue(cover.endsWith(".jpg") && new File(cover).exists());
        assertEquals(cover, device.coverImgPath);
        row(0).findViewById(R.id.share_btn).performClick(); // the album's photos: the cover is none of them
        idle();
        ViewGroup pages = (ViewGroup) activity.fragments[0].getView().findViewById(R.id.content_frame);
        assertEquals(0, ((ListView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0)).getCount());

        row(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // delete
        // Deleting removes the file and leaves an empty path in the store.
        assertFalse(new File(cover).exists());
        assertEquals("", SdkCore.getInstance().deviceHub.deviceStore.findLatestByBssid(BSSID).coverImgPath);
    }

    @Test
    public void firmwareResultsAreToasted() throws Exception {
        Device device = joinCameraWifi();
        // Two event codes are dispatched straight to the hub; each one must produce its own toast.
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
        // The Album tab uses list navigation in the action bar; item 1 shows the second page and
        // hides the first.
        assertEquals(android.support.v7.app.ActionBar.NAVIGATION_MODE_LIST, activity.getSupportActionBar().getNavigationMode());
        activity.getSupportActionBar().setSelectedNavigationItem(1);
        idle();
        View pages = activity.fragments[0].getView().findViewById(R.id.content_frame);
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) pages).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((android.view.ViewGroup) pages).getChildAt(0).getVisibility());

        activity.findViewById(R.id.drawer_about).performClick();
        // The About dialog's positive button starts SlideAboutActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(SlideAboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filesButtonShowsTheAlbumVideos() throws Exception {
        joinCameraWifi();
        // Reloading makes the row reflect the connected device before its Files button is tapped.
        cameras.reloadCameras();
        row(0).findViewById(R.id.download_btn).performClick();
        idle();
        // The Files button switches the Album to navigation item 1, the Videos page.
        assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
        ViewGroup pages = (ViewGroup) activity.fragments[0].getView().findViewById(R.id.content_frame);
        assertEquals(View.VISIBLE, pages.getChildAt(1).getVisibility());
    }

    @Test
    public void badgeShowsWhileAFileWaitsAndClearsOnceFetched() throws Exception {
        // A black 64x36 JPEG is put in the camera's folder as a photo waiting to be fetched.
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.folder, "N_20240101120000.JPG"));
        joinCameraWifi();
        waitFor(() -> activity.hasUnread);
        waitFor(() -> SdkCore.getInstance().cacheManager.photoStore.findByPath(SdkConfig.imageDir + "N_20240101120000.JPG") != null);
        // The unread flag clears once the photo is stored.
        waitFor(() -> !activity.hasUnread);
    }

    @Test
    public void tapOnAConnectedCameraOpensItsLiveView() throws Exception {
        Device device = joinCameraWifi();
        row(0).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        // The live view gets the device's BSSID in the "extra_bssid" extra.
        assertEquals(device.bssid, live.getStringExtra("extra_bssid"));
    }

    @Test
    public void secondCameraTypeIsListedAndItsPhotoDownloaded() throws Exception {
        camera.stop();
        // The camera is restarted as type 1 on the same folder; it is a new server, so its ports
        // are read again.
        camera = StubCamera.start(camera.folder, 1);
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        camera.version = "20240315"; // a numeric version, which is not a result code
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.folder, "N_20240101120000.JPG"));
        Device device = joinCameraWifi();
        assertEquals(1, device.devApiType);
        assertEquals("20240315", device.version);
        // The device takes its Wi-Fi key from the camera during log-on.
        assertEquals(camera.wifiPwd, device.wifiPwd);
        assertEquals(device, cameras.cameraList.get(0));
        // its settings menu has no hardware page (the commands are the first type's)
        row(0).findViewById(R.id.setting_btn).performClick();
        // The menu for this camera type has 4 entries.
        assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        // its file list is XML, the photo is fetched from http://<camera>/DCIM/...
        waitFor(() -> SdkCore.getInstance().cacheManager.photoStore.findByPath(SdkConfig.imageDir + "N_20240101120000.JPG") != null);
    }
}
