/*
 * Checks that joining a camera's Wi-Fi is enough for the SDK to copy the camera's new files to the
 * phone and record them. It also checks that a single sync task deletes a file on the camera. The
 * stub camera holds one JPEG and one clip. Because the work runs on background threads, results
 * are found by polling the cache manager's photo, video and album stores and the camera folder.
 */
package com.bririrex.app.sdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bririrex.app.PhoneWifi;
import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.cache.manager.CacheManager;
import com.bririrex.app.sdk.bz.cache.model.Album;
import com.bririrex.app.sdk.bz.cache.model.PhotoItem;
import com.bririrex.app.sdk.bz.cache.model.VideoItem;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.stub.camera.StubCamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DownloadHandlerTest {
    private static final String BSSID = "00:11:22:33:44:66";
    private static final String PHOTO = "N_20240101120000.JPG";
    private static final String VIDEO = "N_20240101120500_B_60.FLV";
    private StubCamera camera;

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    /** The camera holds a photo and a clip; the phone joins its Wi-Fi, whose gateway it is. */
    private void joinCameraWithTwoFiles() throws Exception {
        File folder = Files.createTempDirectory("camera").toFile();
        // ImageIO writes a real, all-black 640 by 360 JPEG.
        ImageIO.write(new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, PHOTO));
        byte[] clip = new byte[300 * 1024];
        // A fixed seed makes the 300 KiB clip the same on every run.
        new Random(3).nextBytes(clip);
        Files.write(new File(folder, VIDEO).toPath(), clip);
        camera = StubCamera.start(folder, 0);
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;

        PhoneWifi.join(camera.ssid, BSSID);
        // Idling the main looper delivers the Wi-Fi change that starts connecting and downloading;
        // no download call follows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newFilesDownloadIntoTheFoldersAndTheDatabaseWithTheirAlbum() throws Exception {
        joinCameraWithTwoFiles();
        CacheManager cache = SdkCore.getInstance().cacheManager;
        PhotoItem photo = null;
        VideoItem video = null;
        // Polls every 100 ms for up to 30 seconds until both rows exist under the SDK's image and
        // video folders.
        for (int i = 0; i < 300 && (photo == null || video == null); i++) {
            Thread.sleep(100);
            photo = cache.photoStore.findByPath(SdkConfig.imageDir + PHOTO);
            video = cache.videoStore.findByPath(SdkConfig.videoDir + VIDEO);
        }
        assertArrayEquals(Files.readAllBytes(new File(camera.folder, VIDEO).toPath()),
                Files.readAllBytes(new File(video.localPath).toPath()));
        assertTrue(new File(photo.cacheImgUrl).exists());
        // The album is looked up by the camera's BSSID, which becomes its deviceName, and both
        // items point to its id.
        Album album = cache.recordStore.queryAlbumsByDevice(BSSID).get(0);
        assertEquals(BSSID, album.deviceName);
        assertEquals(album.id, photo.albumsId);
        assertEquals(album.id, video.albumsId);
    }

    @Test
    public void deleteOnTheCamera() throws Exception {
        joinCameraWithTwoFiles();
        CacheManager cache = SdkCore.getInstance().cacheManager;
        final List<Object> deleted = new CopyOnWriteArrayList<Object>();
        // Each event for 198401 appends its files argument. The list is copy-on-write because the
        // test thread reads it while callbacks add to it.
        cache.register(198401, (id, files) -> deleted.add(files));
        // Waits up to 10 seconds for the sync handler to get its device before the task is queued.
        for (int i = 0; i < 100 && cache.syncHandler.device == null; i++) {
            Thread.sleep(100);
        }
        cache.syncHandler.addSingleTask(new VideoItem(VIDEO));
        for (int i = 0; i < 100 && deleted.isEmpty(); i++) {
            Thread.sleep(100);
        }
        // One task gives one event, and only the clip leaves the camera folder.
        assertEquals(1, deleted.size());
        assertFalse(new File(camera.folder, VIDEO).exists());
        assertTrue(new File(camera.folder, PHOTO).exists());
    }
}
