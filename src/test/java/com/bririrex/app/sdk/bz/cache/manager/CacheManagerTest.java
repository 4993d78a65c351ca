/*
 * Before each test, this waits for the scan started with the app, writes a JPEG into the image
 * folder, and runs a scan on the test thread so the file gets a stored row. One test checks that a
 * rescan after the file is deleted drops both the row and the file at its cacheImgUrl. The other
 * checks that the favourite flag can be set and cleared by path.
 */
package com.bririrex.app.sdk.bz.cache.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    private CacheManager cache;
    private File photo;

    @Before
    public void photoOnDisk() throws Exception {
        cache = SdkCore.getInstance().cacheManager;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("sacnLocalFile")) t.join(); // the scan of the app's start
        }
        photo = new File(SdkConfig.imageDir, "N_20240102030405.JPG");
        // A plain 640 by 360 image, encoded with the desktop JVM's ImageIO rather than Android's.
        ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // run is called directly rather than on a thread, so this scan finishes before the test
        // body starts.
        new ScanTask(cache).run();
    }

    @Test
    public void rescanDropsTheRowOfAFileRemovedByHand() {
        PhotoItem stored = cache.photoStore.findByPath(photo.getAbsolutePath());
        assertEquals(1, stored.type);
        assertTrue(new File(stored.cacheImgUrl).exists());

        assertTrue(photo.delete());
        new ScanTask(cache).run();
        assertFalse(cache.photoStore.listAllPaths().contains(photo.getAbsolutePath()));
        assertFalse(new File(stored.cacheImgUrl).exists());
    }

    @Test
    public void favouriteAPhoto() {
        cache.setFavoritePhotoByPath(photo.getAbsolutePath(), true);
        assertEquals(photo.getAbsolutePath(), cache.photoStore.queryByFave(true).get(0).localPath);
        cache.setFavoritePhotoByPath(photo.getAbsolutePath(), false);
        assertTrue(cache.photoStore.queryByFave(true).isEmpty());
    }
}
