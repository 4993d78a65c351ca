/*
 * Drives the app from MainActivity's start against a local camera server whose folder is a
 * temporary directory. Each test puts clip files in that folder and has the phone join the
 * camera's Wi-Fi so the device hub logs on, then checks what the sync stores and what the Cameras
 * tab, the Album's Videos page and the players show. The hub and the camera server work on real
 * threads, while the main looper advances only when idled, so checks poll through waitFor, which
 * sleeps and idles in turn. clipOnTheCamera registers a decoder frame and media info in
 * Robolectric's shadows for each clip's local path, which lets thumbnails and playback run without
 * real decoding.
 */
package com.bririrex.app.ui.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.PhoneWifi;
import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.manager.CacheManager;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.ui.activity.LivePlayerActivity;
import com.bririrex.app.ui.activity.LocalPlayerActivity;
import com.bririrex.app.ui.activity.MainActivity;
import com.bririrex.stub.camera.StubCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** The camera's files from the app's start: the sync, a captured photo, a new clip's thumbnail and the local player. */
@RunWith(RobolectricTestRunner.class)
public class CameraFilesTest {
    static final String BSSID = "00:11:22:33:44:77";
    /**
     * Two clip names; the player test expects NEWER as the first row of the Videos page and OLDER
     * as the clip that follows it.
     */
    static final String OLDER = "N_20240101120000_B_60.FLV";
    static final String NEWER = "N_20240101120500_B_60.FLV";
    StubCamera camera;
    ActivityController<MainActivity> main;
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // The server's ports go into NetworkConfig before MainActivity is built, so the hub
        // connects to this server and not to a default port.
        camera = StubCamera.start(Files.createTempDirectory("camera").toFile(), 0);
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        activity.viewPager.setCurrentItem(1); // the Cameras tab
        // Idling runs the page switch, so the Cameras fragment's view exists before any test reads
        // fragments[1].
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() throws Exception {
        camera.stop();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 200 times with a 100 ms sleep, about 20 seconds in all, idling the main
        // looper each time so UI work posted by background threads runs; the final call decides,
        // so a condition that turns true after the last sleep still passes.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** The camera holds a clip of random bytes; the phone's decoder knows its first frame. */
    File clipOnTheCamera(String name) throws Exception {
        // 200 * 1024 = 204800 bytes; the fixed seed 5 gives every clip the same content.
        byte[] clip = new byte[200 * 1024];
        new Random(5).nextBytes(clip);
        File file = new File(camera.folder, name);
        Files.write(file.toPath(), clip);
        Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff3366cc);
        // The retriever and player shadows are keyed by the path the sync will save the clip to,
        // before it is downloaded.
        String local = SdkConfig.videoDir + name;
        ShadowMediaMetadataRetriever.addFrame(local, 0, frame);
        ShadowMediaMetadataRetriever.addFrame("file://" + local, 0, frame);
        // MediaInfo(60000, 0) makes the clip 60000 ms long with no preparation delay, so the
        // player prepares at once when opened.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + local), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return file;
    }

    /** The user leaves the app to join the camera's Wi-Fi (gateway 127.0.0.1) and comes back; the hub logs on. */
    void joinCameraWifi() throws Exception {
        // Pausing and stopping first means the return goes through restart and resume, as coming
        // back to the app does.
        main.pause().stop();
        PhoneWifi.join(camera.ssid, BSSID);
        waitFor(() -> SdkCore.getInstance().deviceHub.getCurrentDevice() != null
                && SdkCore.getInstance().deviceHub.getCurrentDevice().isConnected);
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Files count of the camera's row on the Cameras tab. */
    String filesShown() {
        ListView list = (ListView) activity.fragments[1].getView().findViewById(R.id.cameras);
        // Robolectric does not lay out views on its own; measuring and laying out at 480x800 makes
        // the ListView build its row views, without which getChildCount stays 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Returns an empty string while there is no row yet, so waitFor can compare against a
        // count without a null row.
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(R.id.camera_file_num)).getText().toString();
    }

    /** The Videos page of the Album tab, chosen from the action bar's list. */
    ListView videosPage() {
        activity.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 of the action bar's list is the Videos page; the page's view is in
        // content_frame's second child, whose first child is the list.
        activity.getSupportActionBar().setSelectedNavigationItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pages = (ViewGroup) activity.fragments[0].getView().findViewById(R.id.content_frame);
        return (ListView) ((ViewGroup) pages.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void aFileGoneFromTheCameraAfterTheListingDoesNotStopTheOthers() throws Exception {
        clipOnTheCamera(OLDER);
        File newer = clipOnTheCamera(NEWER);
        joinCameraWifi();
        waitFor(() -> "2".equals(filesShown()));
        // the card loses the newest clip before the round fetches it
        assertTrue(newer.delete());
        // Waiting for the older clip in the video store shows the sync round went on past the
        // missing file.
        waitFor(() -> SdkCore.getInstance().cacheManager.videoStore.findByPath(SdkConfig.videoDir + OLDER) != null);
        ListView videos = videosPage();
        assertEquals(1, videos.getAdapter().getCount());
        // Adapter items are clip names; only the file still on the camera is listed.
        assertEquals(OLDER, videos.getAdapter().getItem(0));
        // Waits for the remote download to end, so no transfer is still running when stop() shuts
        // the camera down.
        waitFor(() -> !SdkCore.getInstance().cacheManager.syncHandler.isRemoteDownloading());
    }

    @Test
    public void aPhotoTakenInLiveViewIsFiledInItsCamerasAlbum() throws Exception {
        joinCameraWifi();
        waitFor(() -> "0".equals(filesShown())); // the camera's row, with no files
        // a tap on the connected camera opens its live view, where the camera takes a photo
        ((ListView) activity.fragments[1].getView().findViewById(R.id.cameras)).getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // live view from that intent itself.
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), live.getComponent().getClassName());
        LivePlayerActivity liveView = Robolectric.buildActivity(LivePlayerActivity.class, live).setup().get();
        // The capture waits until the live view has a client connection to the camera.
        waitFor(() -> camera.clientCount() > 0);
        String name = camera.capture();
        CacheManager cache = SdkCore.getInstance().cacheManager;
        waitFor(() -> cache.photoStore.findByPath(SdkConfig.imageDir + name) != null);
        PhotoItem photo = cache.photoStore.findByPath(SdkConfig.imageDir + name);
        // The photo's albumsId must equal the id of the first album recorded for this camera's
        // BSSID.
        assertEquals(cache.recordStore.queryAlbumsByDevice(BSSID).get(0).id, photo.albumsId);
        liveView.finish();
    }

    @Test
    public void aClipDownloadedInTheSessionIsListedWithItsThumbnail() throws Exception {
        clipOnTheCamera(OLDER);
        ListView videos = videosPage(); // the user watches the Videos page while the clip comes
        joinCameraWifi();
        CacheManager cache = SdkCore.getInstance().cacheManager;
        waitFor(() -> cache.videoStore.findByPath(SdkConfig.videoDir + OLDER) != null);
        // The thumbnail path appears once the frame registered for the clip's local path has been
        // read.
        waitFor(() -> cache.videoStore.findByPath(SdkConfig.videoDir + OLDER).getExistingThumbPath() != null);
        // The page opened before the download must update to one row by itself, without being
        // opened again.
        waitFor(() -> videos.getAdapter().getCount() == 1);
    }

    /** The platform's decoder reports the picture size of the clip it opened last, as it does once a clip opens. */
    static void pictureSized(List<MediaPlayer> platformPlayers) {
        // Idling first lets any player creation posted to the main looper happen, so the last list
        // entry is the newest MediaPlayer; Robolectric never fires the size callback, so the
        // listener is read from the player's private field by reflection and called with 320x180.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer platform = platformPlayers.get(platformPlayers.size() - 1);
        ((MediaPlayer.OnVideoSizeChangedListener) ReflectionHelpers.getField(platform, "mOnVideoSizeChangedListener"))
                .onVideoSizeChanged(platform, 320, 180);
    }

    @Test
    public void theLocalPlayerShowsTheClipsNamePausesGoesOnAfterHomeAndBackAndMovesToTheNext() throws Exception {
        // Collects every platform MediaPlayer as it is created, in order, so the last entry is the
        // most recent one.
        List<MediaPlayer> platformPlayers = new CopyOnWriteArrayList<MediaPlayer>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> platformPlayers.add(player));
        clipOnTheCamera(OLDER);
        clipOnTheCamera(NEWER);
        joinCameraWifi();
        waitFor(() -> SdkCore.getInstance().cacheManager.videoStore.findByPath(SdkConfig.videoDir + OLDER) != null
                && SdkCore.getInstance().cacheManager.videoStore.findByPath(SdkConfig.videoDir + NEWER) != null);

        ListView videos = videosPage();
        assertEquals(NEWER, videos.getAdapter().getItem(0));
        // The click is given a row view built from the adapter at position 0, the newest clip.
        videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, open).setup();
        LocalPlayerActivity player = controller.get();
        assertEquals(NEWER, ((TextView) player.findViewById(R.id.controller_file_name)).getText().toString());
        pictureSized(platformPlayers);
        MediaPlayer platform = platformPlayers.get(platformPlayers.size() - 1);
        // Advancing the clock 4 seconds lets playback reach the 00:04 mark checked after the
        // return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TextView position = (TextView) player.findViewById(R.id.seekTime);

        // Home, then back to the player
        controller.pause().stop();
        // Ten seconds pass while the player is stopped; the later "00:04" check shows the shown
        // position did not move during that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.restart().resume();
        pictureSized(platformPlayers);
        shadowOf(Looper.getMainLooper()).idle();
        // The player captured before Home is the one that plays again after the return.
        assertTrue(platform.isPlaying());
        assertEquals("00:04", position.getText().toString());

        // pause and play again
        player.findViewById(R.id.play_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(platform.isPlaying());
        player.findViewById(R.id.play_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(platform.isPlaying());

        // the next clip of the page
        player.findViewById(R.id.nextButton).performClick();
        assertEquals("file://" + SdkConfig.videoDir + OLDER, player.mediaCtrl.currentPath);
        pictureSized(platformPlayers);
        assertTrue(platformPlayers.get(platformPlayers.size() - 1).isPlaying());
        // Home, then back: the clip on screen plays on
        controller.pause().stop();
        controller.restart().resume();
        pictureSized(platformPlayers);
        MediaPlayer next = platformPlayers.get(platformPlayers.size() - 1);
        // After this return the newest player's data source is the older clip, so the clip on
        // screen is kept across Home.
        assertEquals(DataSource.toDataSource("file://" + SdkConfig.videoDir + OLDER), shadowOf(next).getDataSource());
        assertTrue(next.isPlaying());
        controller.pause().stop().destroy(); // the user leaves the player
    }
}
