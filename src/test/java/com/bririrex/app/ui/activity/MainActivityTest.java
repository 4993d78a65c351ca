package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.LogonActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.manager.CacheManager;
import com.bririrex.app.ui.widget.photoviewer.PhotoView;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/** Screens reached from the main screen's pages by taps, and the taps the other tests share. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String PHOTO = "N_20240102030405.JPG";
    static final String OLDER = "N_20240102020000.JPG";
    static final String CLIP = "N_20240102030405_B_60.FLV";

    /** The phone holds two photos, the newer with the clip recorded with it, when the app starts. */
    public static class PhoneWithFiles extends VApplication {
        @Override
        public void onCreate() {
            SdkConfig.init(this);
            try {
                for (String name : new String[] { PHOTO, OLDER }) {
                    ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", new File(SdkConfig.imageDir, name));
                }
                new FileOutputStream(new File(SdkConfig.videoDir, CLIP)).close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            super.onCreate();
        }
    }

    /** The screen the last tap started, built from its intent as the platform would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return shown(from, screen).get();
    }

    /** As next, with the screen's controller, for a test whose user leaves that screen. */
    public static <T extends Activity> ActivityController<T> shown(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The app's start: the main screen. */
    public static MainActivity openApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A tap on the Me tab, then on one of its rows; returns the screen it opens. */
    public static <T extends Activity> T tapOnMePage(MainActivity main, int row, Class<T> screen) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.fragments[2].getView().findViewById(row).performClick();
        return next(main, screen);
    }

    /** A tap on the Album tab, its page (photos 0, clips 1) chosen in the action bar's list, then a row. */
    public static <T extends Activity> ActivityController<T> tapOnAlbumPage(MainActivity main, int page, int position, Class<T> screen) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(0).performClick();
        main.getSupportActionBar().setSelectedNavigationItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pages = (ViewGroup) main.fragments[0].getView().findViewById(R.id.content_frame);
        ((ListView) ((ViewGroup) pages.getChildAt(page)).getChildAt(0)).performItemClick(null, position, position);
        return shown(main, screen);
    }

    /** A registered user logs on from the Me page's account row; returns the user's id. */
    public static long logOn(MainActivity main, String nickName) throws Exception {
        String phone = "13" + System.nanoTime() % 1000000000L;
        long id = CloudServer.start().addUser(phone, phone, "secret", nickName);
        LogonActivity logon = tapOnMePage(main, R.id.face_account, LogonActivity.class);
        LogonActivityTest.submit(logon, phone, "secret");
        waitUntil(logon::isFinishing);
        return id;
    }

    @Test
    @Config(application = PhoneWithFiles.class)
    public void albumPhotoOpensTheViewerThatSwipesFavouritesAndPlaysTheClip() throws Exception {
        String clip = SdkConfig.videoDir + CLIP;
        // what the platform's retriever reads from the clip
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "96");
        // the scan of the app's start stores the photos, the newer with its clip
        CacheManager cache = SdkCore.getInstance().cacheManager;
        waitUntil(() -> cache.photoStore.findByPath(SdkConfig.imageDir + PHOTO) != null
                && cache.photoStore.findByPath(SdkConfig.imageDir + OLDER) != null);
        MainActivity main = openApp();
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, main.getSupportActionBar().getNavigationMode());
        ImagePagerActivity viewer = tapOnAlbumPage(main, 0, 0, ImagePagerActivity.class).get();
        assertEquals(PHOTO, viewer.getSupportActionBar().getTitle());
        assertTrue(viewer.controlsHidden); // the bars start hidden
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.play_btn).getVisibility());

        viewer.viewPager.setCurrentItem(1); // a swipe to the older photo, which has no clip
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OLDER, viewer.getSupportActionBar().getTitle());
        assertEquals(View.GONE, viewer.findViewById(R.id.play_btn).getVisibility());
        assertTrue(((PhotoView) viewer.currentPage.getTag()).getPhoto() != null);
        viewer.findViewById(R.id.favorite_btn).performClick();
        assertTrue(cache.photoStore.findByPath(SdkConfig.imageDir + OLDER).isFave);
        assertEquals(viewer.getString(R.string.comm_btn_unfave),
                ((TextView) viewer.findViewById(R.id.favorite_txt)).getText().toString());

        viewer.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        viewer.findViewById(R.id.play_btn).performClick();
        ActivityController<LocalPlayerActivity> screen = shown(viewer, LocalPlayerActivity.class);
        final LocalPlayerActivity player = screen.get();
        waitUntil(() -> player.player.isPlaying());
        assertEquals("file://" + clip, player.mediaCtrl.currentPath);
        screen.pause().stop().destroy(); // the user leaves the player
    }
}
