/*
 * Tests the ranged multi-thread downloader against a local HTTP server with two paths: one honours
 * Range headers and logs them, the other ignores them. The tests check the saved bytes against the
 * random source and the exact ranges requested. They also check the error reported when the server
 * stops after construction, and resuming from saved per-block progress strings.
 */
package com.bririrex.app.sdk.download.parallel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.net.error.DownloadError;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ParallelDownloaderTest {
    /**
     * 3 MiB plus 17 bytes, a length that splits evenly into neither 4 nor 2 blocks.
     */
    private final byte[] data = new byte[3 * 1024 * 1024 + 17];
    /**
     * Filled by the server's handler threads and read by the test thread.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<String>();
    private HttpServer server;
    private String url;

    @Before
    public void serve() throws Exception {
        new Random(7).nextBytes(data);
        // a file server that answers Range requests with the asked bytes
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/big.bin", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0, to = data.length - 1;
            if (range != null) {
                ranges.add(range);
                String[] fromTo = range.substring("bytes=".length()).split("-");
                from = Integer.parseInt(fromTo[0]);
                // An end past the last byte is clamped, so a last block that was rounded up still
                // gets a valid answer.
                to = Math.min(to, Integer.parseInt(fromTo[1]));
            }
            // Sends 206 with the asked length for a ranged request, and 200 with the whole file
            // otherwise.
            ex.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data, from, to - from + 1);
            }
        });
        // and one that ignores Range and always sends the whole file
        server.createContext("/whole.bin", ex -> {
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/big.bin";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void fourThreadsFetchTheirRangesIntoOneFile() throws Exception {
        // The out folder doesn't exist yet, so the download has to create it.
        File dest = new File(Files.createTempDirectory("part").toFile(), "out/big.bin");
        final String[] finished = new String[1];
        ParallelDownloader downloader = new ParallelDownloader(url, null, dest, 4);
        long done = downloader.download(new DownloadListener() {
            @Override
            public void onSuccess(String path) {
                finished[0] = path;
            }
        });
        assertEquals(data.length, done);
        assertEquals("big.bin", finished[0]);
        assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
        // Block size rounds up: (3145745 + 3) / 4 = 786437. The last range therefore asks for
        // bytes 2359311-3145747, past the last byte 3145744, and the server's clamp trims it.
        long block = (data.length + 3) / 4;
        assertEquals(Set.of("bytes=0-" + (block - 1), "bytes=" + block + "-" + (2 * block - 1),
                "bytes=" + 2 * block + "-" + (3 * block - 1), "bytes=" + 3 * block + "-" + (4 * block - 1)), new HashSet<String>(ranges));
    }

    @Test
    public void aServerThatIgnoresRangeStillGivesTheWholeFile() throws Exception {
        File dest = File.createTempFile("whole", ".bin");
        ParallelDownloader downloader = new ParallelDownloader(url.replace("big.bin", "whole.bin"), null, dest, 4);
        assertEquals(data.length, downloader.download(null));
        assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
    }

    @Test(timeout = 30000)
    public void aServerGoneAfterTheProbeEndsInAnError() throws Exception {
        // Constructed while the server still runs, asking for 10 threads. The timeout fails the
        // test if the download hangs.
        ParallelDownloader downloader = new ParallelDownloader(url, null, File.createTempFile("gone", ".bin"), 10);
        server.stop(0); // the camera goes away once the download is set up
        final List<Integer> errors = new CopyOnWriteArrayList<Integer>();
        downloader.download(new DownloadListener() {
            @Override
            public void onError(DownloadError error) {
                errors.add(error.code);
            }
        });
        // Exactly one error is reported, with code 4099.
        assertEquals(List.of(4099), errors);
    }

    @Test
    public void savedProgressResumesOnlyTheMissingBytes() throws Exception {
        File dest = File.createTempFile("part", ".bin");
        // (3145745 + 1) / 2 = 1572873, so the file starts with 1572873 + 786436 = 2359309 correct
        // bytes.
        long block = (data.length + 1) / 2;
        // block 1 is complete and block 2 half done, as a stopped run leaves them
        Files.write(dest.toPath(), java.util.Arrays.copyOf(data, (int) (block + block / 2)));
        // Saved progress is passed as comma-separated strings: "1,2", and the bytes done per
        // block, here 1572873 and 786436.
        ParallelDownloader downloader = new ParallelDownloader(url, "1,2", block + "," + block / 2, dest, 2);
        assertEquals(data.length, downloader.download(null));
        assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
        // The only request is bytes=2359309-3145745, which the server clamps to the last byte, so
        // nothing already on disk is fetched again.
        assertEquals(List.of("bytes=" + (block + block / 2) + "-" + (2 * block - 1)), ranges);
        // Block 2 ends with 1572872 bytes, one fewer than block 1, because the length is odd.
        assertArrayEquals(new String[] {"1,2", block + "," + (data.length - block)}, downloader.getProgressArrays());
    }
}
