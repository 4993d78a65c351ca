/*
 * Checks how the live manager turns a camera's recording file names into playback segments, and
 * how the thumbnail cache finds a picture by time. A stub camera serves a temporary folder holding
 * three empty one-minute clips. The SDK's static ports are set to the stub's before the device hub
 * connects. start must succeed before pbSegments and thumbMgr are read. Thumbnails then download
 * in the background, so the test polls for the files before it searches them.
 */
package com.bririrex.app.sdk.bz.g.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.playback.model.PlaybackSegment;
import com.bririrex.app.sdk.config.NetworkConfig;
import com.bririrex.app.sdk.playback.thumb.ThumbCacheManager;
import com.bririrex.stub.camera.StubCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveManagerTest {

    @Test
    public void readsThePlaybackSegmentsAndFindsAThumbnailByTime() throws Exception {
        File folder = Files.createTempDirectory("camera").toFile();
        // 12:00 and 12:01 back to back, then 12:03 (one-minute files)
        for (String name : new String[] {"N_20150101120000_B_.FLV", "N_20150101120100_B_.FLV", "N_20150101120300_B_.FLV"}) {
            new File(folder, name).createNewFile();
        }
        StubCamera camera = StubCamera.start(folder, 0);
        NetworkConfig.httpPort = camera.httpPort;
        NetworkConfig.commandPort = camera.commandPort;
        Device device = SdkCore.getInstance().deviceHub.connect("dashcam_01", "00:11:22:33:44:55", "127.0.0.1");

        LiveManager liveMgr = SdkCore.getInstance().liveMgr;
        assertTrue(liveMgr.start(device, 1));
        List<PlaybackSegment> segments = liveMgr.pbSegments;
        // The one-minute gap before the third file splits the three clips into two segments.
        assertEquals(2, segments.size());
        assertEquals(1420113600L, segments.get(0).startTime);
        // endTime is startTime plus 120 seconds, which is the end of the second back-to-back file.
        assertEquals(1420113720L, segments.get(0).endTime);
        assertEquals(Arrays.asList(1420113660L), segments.get(0).thumbTimes);
        assertEquals(1420113780L, segments.get(1).startTime);

        ThumbCacheManager thumbs = liveMgr.thumbMgr;
        thumbs.startThumbDownload(device);
        // Polls every 50 ms for at most 5 seconds; if the download is slow, the count assertion
        // below reports it.
        for (int i = 0; i < 100 && thumbs.thumbFiles.size() < 12; i++) {
            Thread.sleep(50);
        }
        assertEquals(12, thumbs.thumbFiles.size()); // the tars of 12:03 and 12:01, 6 each
        // 12:01:12 is nearest the 12:01:10 thumbnail
        assertTrue(thumbs.findThumbNameByTime(1420113672000L).endsWith("/20150101120110.jpg"));
        camera.stop();
    }
}
