package com.a.b;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the object-storage upload SDK's file upload: sends the file with the upload
 * token, its key and the extra parameters as a multipart form to the storage's upload address
 * (system property cloud.uploadUrl) and calls back, on the main thread, with the progress and
 * the storage's JSON answer.
 */
public class a {
    private static final String BOUNDARY = "----upload-boundary-7d93b1";

    public static void a(Context context, final String uptoken, final String key, final Uri file,
                         final d extra, final com.a.a.d callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread("upload-" + key) {
            @Override
            public void run() {
                try {
                    final JSONObject answer = upload(uptoken, key, new File(file.getPath()), extra, callback, main);
                    main.post(new Runnable() {
                        public void run() {
                            callback.a(answer);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        public void run() {
                            callback.a(e);
                        }
                    });
                }
            }
        }.start();
    }

    private static String field(String name, String value) {
        return "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + value + "\r\n";
    }

    static JSONObject upload(String uptoken, String key, File file, d extra, final com.a.a.d callback,
                             Handler main) throws Exception {
        String address = System.getProperty("cloud.uploadUrl");
        if (address == null) throw new IOException("no upload address set (cloud.uploadUrl)");
        if (uptoken == null) throw new IOException("no upload token");
        StringBuilder head = new StringBuilder();
        head.append(field("token", uptoken)).append(field("key", key));
        if (extra != null) for (Map.Entry<String, String> e : extra.a.entrySet())
            head.append(field(e.getKey(), e.getValue() == null ? "" : e.getValue()));
        head.append("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                .append(file.getName()).append("\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        byte[] start = head.toString().getBytes("UTF-8");
        byte[] end = ("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8");
        final long total = file.length();

        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        conn.setFixedLengthStreamingMode(start.length + total + end.length);
        OutputStream out = conn.getOutputStream();
        out.write(start);
        InputStream in = new FileInputStream(file);
        byte[] buf = new byte[16 * 1024];
        long sent = 0;
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            sent += n;
            final long current = sent;
            main.post(new Runnable() {
                public void run() {
                    callback.a(current, total);
                }
            });
        }
        in.close();
        out.write(end);
        out.close();
        int code = conn.getResponseCode();
        InputStream body = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        if (body != null) {
            while ((n = body.read(buf)) > 0) answer.write(buf, 0, n);
            body.close();
        }
        if (code != 200) throw new IOException("upload failed: " + code + " " + answer.toString("UTF-8"));
        return new JSONObject(answer.toString("UTF-8"));
    }
}
