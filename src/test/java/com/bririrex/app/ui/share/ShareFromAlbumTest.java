package com.bririrex.app.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.bririrex.app.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.ui.activity.ImagePagerActivity;
import com.bririrex.app.ui.activity.LocalPlayerActivity;
import com.bririrex.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Sharing a photo or a clip of the album, by taps from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShareFromAlbumTest.PhoneWithShareApps.class)
public class ShareFromAlbumTest {

    /** The app on a phone where a mail app and the messenger take shared photos and clips. */
    public static class PhoneWithShareApps extends VApplication {
        @Override
        public void onCreate() {
            for (String pkg : new String[] { "org.mail", "com.tencent.mm" }) {
                ComponentName send = new ComponentName(pkg, pkg + ".SendActivity");
                shadowOf(getPackageManager()).addActivityIfNotPresent(send);
                for (String type : new String[] { "image/*", "video/*" }) {
                    IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, type);
                    filter.addCategory(Intent.CATEGORY_DEFAULT);
                    shadowOf(getPackageManager()).addIntentFilterForActivity(send, filter);
                }
            }
            super.onCreate();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the app, shows the album page (the photos, or the clips), taps its first row. */
    private Intent tapFirstOnAlbumPage(int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(1); // the app opens on the album; its list shows after a page change
        main.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportActionBar().setSelectedNavigationItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pages = (ViewGroup) main.fragments[0].getView().findViewById(R.id.content_frame);
        ((ListView) ((ViewGroup) pages.getChildAt(page)).getChildAt(0)).performItemClick(null, 0, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private static List<String> labels(GridView grid) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            labels.add((String) grid.getAdapter().getItem(i));
        }
        return labels;
    }

    private String messenger() throws Exception {
        ComponentName send = new ComponentName("com.tencent.mm", "com.tencent.mm.SendActivity");
        return app.getPackageManager().getActivityInfo(send, 0).loadLabel(app.getPackageManager()).toString();
    }

    @Test
    public void aPhotoSharedToTheMomentsFeedCarriesThePhoto() throws Exception {
        File photo = new File(SdkConfig.imageDir, "N_20240708091011.JPG");
        ImageIO.write(new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Activity viewer = Robolectric.buildActivity(ImagePagerActivity.class, tapFirstOnAlbumPage(0)).setup().get();
        viewer.findViewById(R.id.share_btn).performClick();
        GridView grid = ShareManagerTest.shownGrid();
        assertFalse(labels(grid).contains(messenger())); // the brand leaves the messenger out of the photo grid

        ShareManagerTest.tap(grid, "WechatMoments");
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("image/*", sent.getType());
        assertEquals(Uri.fromFile(photo), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theClipShareGridListsTheAppThePhotoGridLeavesOut() throws Exception {
        File clip = new File(SdkConfig.videoDir, "N_20240708091011.mp4");
        clip.getParentFile().mkdirs();
        new FileOutputStream(clip).close();
        Activity player = Robolectric.buildActivity(LocalPlayerActivity.class, tapFirstOnAlbumPage(1)).setup().get();
        player.findViewById(R.id.shareButton).performClick();
        assertTrue(labels(ShareManagerTest.shownGrid()).contains(messenger()));
    }
}
