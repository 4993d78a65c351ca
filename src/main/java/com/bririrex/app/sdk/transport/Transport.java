/*
 * Sends commands to one camera and downloads its files over plain HTTP, building each URL from the
 * TransportParams given to init. init must succeed first: open refuses to connect while params is
 * null, so send lets that SessionException escape and download reports it through onError. Each
 * call opens its own connection, adds the session cookie when one is set and disconnects in a
 * finally block, so calls share only params and session.
 */
package com.bririrex.app.sdk.transport;

import com.bririrex.app.sdk.net.Request;
import com.bririrex.app.sdk.net.RspHandler;
import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.net.error.DownloadError;
import com.bririrex.app.sdk.net.exception.SessionException;
import com.bririrex.app.sdk.transport.model.TransportParams;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The HTTP channel to one camera: commands and file downloads. Data of a command, when there is
 * any, goes as the POST body.
 */
public class Transport {
    public TransportParams params;
    /** The camera's session after log-on, sent as a cookie. */
    public String session;

    /**
     * A null or addressless params is rejected before anything is stored, so a failed init keeps
     * any earlier params.
     */
    public void init(TransportParams params) throws SessionException {
        if (params == null || StringUtils.isEmpty(params.ipAddr)) {
            throw new SessionException(4113, "no camera address");
        }
        this.params = params;
    }

    private HttpURLConnection open(String path) throws IOException, SessionException {
        if (params == null) {
            throw new SessionException(4113, "transport not initialised");
        }
        URL url = new URL("http://" + params.ipAddr + ":" + params.port + path);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        // Connecting may take 10 s and each read 15 s; a timeout reaches the caller as an
        // IOException.
        con.setConnectTimeout(10000);
        con.setReadTimeout(15000);
        if (!StringUtils.isEmpty(session)) {
            con.setRequestProperty("Cookie", "session=" + session);
        }
        return con;
    }

    /**
     * A camera that can't be reached gives the handler's reply to no body and code -1.
     */
    public Request send(String command, String data, RspHandler handler) throws SessionException {
        HttpURLConnection con = null;
        try {
            con = open(params == null ? "" : params.cmdPrefix + command);
            // Without data the request stays a GET. With data, the body is written as UTF-8 before
            // getResponseCode, because that call sends the request.
            if (!StringUtils.isEmpty(data)) {
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                OutputStream out = con.getOutputStream();
                out.write(data.getBytes("UTF-8"));
                out.close();
            }
            int code = con.getResponseCode();
            // HttpURLConnection throws from getInputStream for codes of 400 and up, so their body
            // comes from the error stream, which can be null.
            InputStream in = code < 400 ? con.getInputStream() : con.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0;) {
                    body.write(buf, 0, n);
                }
                in.close();
            }
            return handler.parse(body.toString("UTF-8"), code);
        } catch (IOException e) {
            Logger.error("Transport", e);
            return handler.parse(null, -1);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Fetches the camera's file remoteName into dest. A dest already there is reported by onExist;
     * a download the listener cancels is deleted and reported by onStopped; a transport not set up
     * is reported by onError.
     */
    public void download(String remoteName, File dest, DownloadListener l) {
        if (dest.exists()) {
            l.onExist(dest.getAbsolutePath());
            return;
        }
        HttpURLConnection con = null;
        InputStream in = null;
        OutputStream out = null;
        boolean stopped = false;
        try {
            con = open("/" + remoteName);
            int code = con.getResponseCode();
            // Any code other than 200 ends the download before dest is created, so there is no
            // file to delete.
            if (code != 200) {
                l.onError(new DownloadError(code));
                return;
            }
            l.onStart(con.getContentLength());
            in = con.getInputStream();
            out = new FileOutputStream(dest);
            byte[] buf = new byte[8192];
            long size = 0;
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
                size += n;
                l.onProgress(size);
                // Cancellation is checked only after a chunk has been written and reported.
                if (l.isCancelled(size)) {
                    stopped = true;
                    break;
                }
            }
        } catch (SessionException e) {
            l.onError(new DownloadError(e.code));
            return;
        } catch (IOException e) {
            Logger.error("Transport", e);
            // The partial file is closed before it is deleted, and the listener hears of a failed
            // download.
            IoUtils.close(out);
            dest.delete();
            l.onError(new DownloadError(4099));
            return;
        } finally {
            IoUtils.close(in);
            IoUtils.close(out);
            if (con != null) {
                con.disconnect();
            }
        }
        // stopped is acted on only here, after finally has closed both streams, so the cancelled
        // file can be deleted.
        if (stopped) {
            dest.delete();
            l.onStopped(dest.getAbsolutePath());
        } else {
            l.onSuccess(dest.getAbsolutePath());
        }
    }
}
