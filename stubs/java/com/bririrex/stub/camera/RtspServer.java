package com.bririrex.stub.camera;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the camera's RTSP server: answers OPTIONS, DESCRIBE (an H.264 track of the given
 * size), SETUP, PLAY and TEARDOWN on one connection; sends no media. playing tells whether a
 * client has the stream started.
 */
public class RtspServer {
    private final int width, height;
    private ServerSocket server;
    public volatile boolean playing;

    public RtspServer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Listens on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread("stub_rtsp") {
            public void run() {
                while (!server.isClosed()) {
                    try {
                        serve(server.accept());
                    } catch (IOException e) {
                        playing = false;
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private void serve(Socket s) throws IOException {
        try (Socket socket = s) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            OutputStream out = socket.getOutputStream();
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String method = line.split(" ")[0], cseq = "0";
                for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                    if (h.startsWith("CSeq:")) cseq = h.substring(5).trim();
                }
                String headers = "", body = "";
                if (method.equals("OPTIONS")) {
                    headers = "Public: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN\r\n";
                } else if (method.equals("DESCRIBE")) {
                    body = "v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=camera\r\nt=0 0\r\nm=video 0 RTP/AVP 96\r\n"
                            + "a=rtpmap:96 H264/90000\r\na=framesize:96 " + width + "-" + height + "\r\na=control:trackID=0\r\n";
                    headers = "Content-Type: application/sdp\r\nContent-Length: " + body.length() + "\r\n";
                } else if (method.equals("SETUP")) {
                    headers = "Session: 1\r\nTransport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n";
                } else if (method.equals("PLAY")) {
                    playing = true;
                    headers = "Session: 1\r\n";
                } else if (method.equals("TEARDOWN")) {
                    playing = false;
                }
                out.write(("RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\n" + headers + "\r\n" + body).getBytes("UTF-8"));
                out.flush();
            }
        } finally {
            playing = false;
        }
    }

    public void stop() throws IOException {
        server.close();
    }
}
