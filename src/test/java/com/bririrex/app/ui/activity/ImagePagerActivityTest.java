package com.bririrex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bririrex.app.R;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.manager.CacheManager;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.ui.widget.photoviewer.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    @Test
    public void opensADownloadedPhotoPagesToTheNextAndFavouritesIt() throws Exception {
        CacheManager cache = SdkCore.getInstance().cacheManager;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("sacnLocalFile")) t.join(); // the scan of the app's start
        }
        String[] paths = new String[2];
        for (int i = 0; i < 2; i++) {
            File photo = new File(SdkConfig.imageDir, "N_2024010203040" + i + ".JPG");
            ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            paths[i] = photo.getAbsolutePath();
            cache.photoStore.insertMedia(new PhotoItem(photo)); // as a finished download stores it
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("imgs_extr", paths).putExtra("img_pos", 0);
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals("N_20240102030400.JPG", activity.getSupportActionBar().getTitle());
        assertTrue(activity.controlsVisible); // the bars start hidden

        activity.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("N_20240102030401.JPG", activity.getSupportActionBar().getTitle());
        assertTrue(((PhotoView) activity.currentPage.getTag()).getPhoto() != null);

        activity.findViewById(R.id.favorite_btn).performClick();
        assertTrue(cache.photoStore.findByPath(paths[1]).isFave);
        assertEquals(activity.getString(R.string.comm_btn_unfave),
                ((TextView) activity.findViewById(R.id.favorite_txt)).getText().toString());
    }
}
