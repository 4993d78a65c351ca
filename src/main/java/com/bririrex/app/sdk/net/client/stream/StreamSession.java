package com.bririrex.app.sdk.net.client.stream;

import com.bririrex.app.sdk.decode.DecodeCallback;
import com.bririrex.app.sdk.net.exception.SessionException;
import com.bririrex.app.sdk.net.model.MediaRequest;
import com.bririrex.app.sdk.transport.Transport;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * The camera's live stream over TCP: connect() opens request.port on the host named in
 * request.path, sends the path as one line, then a reader thread hands every byte received to the
 * decoder until the stream ends (onStreamEnd(0)) or fails (onStreamEnd(-1)); a stream closed by
 * disconnect() reports neither.
 */
public class StreamSession extends Transport {
    private DecodeCallback decoder;
    private MediaRequest request;
    private volatile Socket socket;

    public void setDecoder(DecodeCallback decoder) {
        this.decoder = decoder;
    }

    public void setRequest(MediaRequest request) {
        this.request = request;
    }

    public void connect() throws SessionException {
        disconnect();
        final Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(URI.create(request.path).getHost(), request.port), 5000);
            s.getOutputStream().write((request.path + "\r\n").getBytes("UTF-8"));
        } catch (IOException | IllegalArgumentException e) {
            IoUtils.closeQuietly(s);
            throw new SessionException(-1, e.getMessage());
        }
        socket = s;
        final DecodeCallback target = decoder;
        new Thread("stream_session") {
            @Override
            public void run() {
                int code = 0;
                byte[] buf = new byte[8192];
                try {
                    InputStream in = s.getInputStream();
                    for (int n = in.read(buf); n > 0; n = in.read(buf)) {
                        target.feedData(buf, n);
                    }
                } catch (IOException e) {
                    code = -1;
                    Logger.d("StreamSession", "stream closed: " + e.getMessage());
                }
                IoUtils.closeQuietly(s);
                // a socket that disconnect() closed is no end of the stream being played
                if (socket == s) {
                    target.onStreamEnd(code);
                }
            }
        }.start();
    }

    public void disconnect() {
        Socket s = socket;
        socket = null;
        IoUtils.closeQuietly(s);
    }
}
