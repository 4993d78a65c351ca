/*
 * Streams the body in 8 KB chunks into dest, asking the listener whether to cancel before each
 * write and reporting the running byte count after it. Every path, early returns included, closes
 * the input and disconnects in the finally block.
 */
package com.bririrex.app.sdk.net.download;

import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.net.error.DownloadError;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one URL into a file with a plain HTTP GET, reporting through the listener. A file
 * already there with the served length is reported as existing; a cancelled transfer is deleted.
 */
public class FileDownloader {

    public void download(String url, File dest, DownloadListener listener) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        InputStream is = null;
        OutputStream os = null;
        try {
            con.setConnectTimeout(15000);
            con.setReadTimeout(30000);
            // A status other than 200 goes to onError with the status itself as the code, and the
            // method returns without throwing.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onError(new DownloadError(con.getResponseCode()));
                return;
            }
            // getContentLength() gives -1 when the server sends no length, so this check never
            // matches and the file is fetched again.
            long total = con.getContentLength();
            if (dest.exists() && dest.length() == total) {
                listener.onExist(dest.getAbsolutePath());
                return;
            }
            FileUtils.mkdirs(dest.getParent());
            listener.onStart(total);
            is = con.getInputStream();
            os = new FileOutputStream(dest);
            byte[] buf = new byte[8192];
            long done = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                // Checked with the bytes already written, before the chunk just read is written;
                // on cancel the partial file is closed and deleted before onStopped.
                if (listener.isCancelled(done)) {
                    IoUtils.close(os);
                    dest.delete();
                    listener.onStopped(dest.getAbsolutePath());
                    return;
                }
                os.write(buf, 0, len);
                done += len;
                listener.onProgress(done);
            }
            IoUtils.close(os);
            listener.onSuccess(dest.getAbsolutePath());
        } catch (IOException e) {
            IoUtils.close(os);
            // Any IOException, including one from connecting, is reported to the listener as 4099
            // and also rethrown, so callers see it both ways.
            listener.onError(new DownloadError(4099));
            throw e;
        } finally {
            IoUtils.close(is);
            con.disconnect();
        }
    }
}
