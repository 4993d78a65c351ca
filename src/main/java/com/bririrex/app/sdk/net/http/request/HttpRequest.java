/*
 * The builder calls only configure the connection opened in the constructor. The first of code(),
 * getBody() or getHeader() runs the exchange through the synchronized execute(), so reads from
 * several threads share one exchange.
 */
package com.bririrex.app.sdk.net.http.request;

import com.bririrex.app.sdk.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One blocking HTTP request: set headers and a body, then read the code, headers and body. The
 * request runs at the first read and its answer is kept, so the reads may be repeated. A request
 * that cannot reach the server reads as code -1 with an empty body.
 */
public class HttpRequest {
    private final String url;
    private final String method;
    /**
     * Null when the URL could not be parsed or opened; every builder call then does nothing, and
     * reads return -1 and an empty body.
     */
    private HttpURLConnection connection;
    private byte[] output;
    private int code = -1;
    private String body = "";
    /**
     * Set at the start of execute(), so a failed exchange is never retried and later reads return
     * what it recorded.
     */
    private boolean done = false;

    public HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Redirects are not followed: a 3xx comes back as the code, with its own body and
            // Location header.
            connection.setInstanceFollowRedirects(false);
        } catch (IOException e) {
            Logger.error("HttpRequest", e);
        }
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(url, "GET");
    }

    public static HttpRequest post(String url) {
        return new HttpRequest(url, "POST");
    }

    public static HttpRequest put(String url) {
        return new HttpRequest(url, "PUT");
    }

    public static HttpRequest delete(String url) {
        return new HttpRequest(url, "DELETE");
    }

    /**
     * Headers must be set before the first read; a connected HttpURLConnection rejects new request
     * properties.
     */
    public HttpRequest header(String name, String value) {
        if (connection != null) connection.setRequestProperty(name, value);
        return this;
    }

    public HttpRequest contentType(String value) {
        return header("Content-Type", value);
    }

    public HttpRequest setContentType(String value) {
        return contentType(value);
    }

    /**
     * The text is kept as UTF-8 bytes and written only when the request runs; a later send() or
     * form() replaces it.
     */
    public HttpRequest send(String text) {
        try {
            output = text.getBytes("UTF-8");
        } catch (IOException e) {
            Logger.error("HttpRequest", e);
        }
        return this;
    }

    /** Sends the pairs as an urlencoded form. */
    public HttpRequest form(Map<String, String> values) {
        // Each key and value is URL-encoded, a null value becomes empty, and pairs are joined with
        // &. For example, {q: "a b", x: null} gives q=a+b&x=.
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : values.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            Logger.error("HttpRequest", e);
        }
        // The form type is set only when no Content-Type was given, so an earlier contentType()
        // call wins.
        if (connection != null && connection.getRequestProperty("Content-Type") == null)
            contentType("application/x-www-form-urlencoded");
        return send(sb.toString());
    }

    private synchronized void execute() {
        if (done) return;
        done = true;
        if (connection == null) return;
        try {
            if (output != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(output);
                } finally {
                    out.close();
                }
            }
            code = connection.getResponseCode();
            // For statuses of 400 and up getInputStream() throws, so the error stream is read
            // instead; it may be null, which leaves the body empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                try {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    int n;
                    while ((n = in.read(b)) > 0) buf.write(b, 0, n);
                    body = buf.toString("UTF-8");
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            // An I/O failure after the status was read keeps that code; the body stays empty
            // because it is assigned only after a full read.
            connection.disconnect();
            Logger.warn("HttpRequest", method + " " + url + " failed: " + e);
        }
    }

    public int code() {
        execute();
        return code;
    }

    public int getCode() {
        return code();
    }

    public String getBody() {
        execute();
        return body;
    }

    public String getHeader(String name) {
        execute();
        return connection == null ? null : connection.getHeaderField(name);
    }
}
