package com.bririrex.app.ui.activity;

import static com.bririrex.app.ui.activity.LogonActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bririrex.app.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/** Screens reached from the main screen's pages by taps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String PHOTO = "N_20240102030405.JPG";
    static final String CLIP = "N_20240102030405_B_60.FLV";

    /** The phone holds a photo and the clip recorded with it when the app starts. */
    public static class PhoneWithFiles extends VApplication {
        @Override
        public void onCreate() {
            SdkConfig.init(this);
            try {
                ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", new File(SdkConfig.imageDir, PHOTO));
                new FileOutputStream(new File(SdkConfig.videoDir, CLIP)).close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            super.onCreate();
        }
    }

    @Test
    @Config(application = PhoneWithFiles.class)
    public void albumPhotoOpensTheViewerAndItsClipPlays() throws Exception {
        String clip = SdkConfig.videoDir + CLIP;
        // what the platform's retriever reads from the clip
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "96");
        // the scan of the app's start stores the photo with its clip
        waitUntil(() -> SdkCore.getInstance().cacheManager.photoStore.findByPath(SdkConfig.imageDir + PHOTO) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, main.getSupportActionBar().getNavigationMode());
        ViewGroup pages = (ViewGroup) main.fragments[0].getView().findViewById(R.id.content_frame);
        ListView photos = (ListView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0);
        assertEquals(1, photos.getCount());
        photos.performItemClick(null, 0, 0);

        final ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(PHOTO, viewer.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.play_btn).getVisibility());
        viewer.findViewById(R.id.play_btn).performClick();

        final LocalPlayerActivity player = Robolectric.buildActivity(LocalPlayerActivity.class,
                shadowOf(viewer).getNextStartedActivity()).setup().get();
        waitUntil(() -> player.player.isPlaying());
        assertEquals("file://" + clip, player.mediaCtrl.currentPath);
    }

    @Test
    public void mePageRowsOpenEveryonesPostsAndTheIdTool() throws Exception {
        CloudServer.start().uuidPool.add("ME-0001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        View me = main.fragments[2].getView();

        me.findViewById(R.id.paiu_table_row).performClick();
        final PaiUListActivity posts = Robolectric.buildActivity(PaiUListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> posts.hotLoadCount > 0);

        me.findViewById(R.id.face_uuid).performClick();
        final UuidFetchActivity ids = Robolectric.buildActivity(UuidFetchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> ids.uuidInput.getText().length() > 0);
    }
}
