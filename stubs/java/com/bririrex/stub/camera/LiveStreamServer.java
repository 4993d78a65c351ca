package com.bririrex.stub.camera;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera's live TCP stream: after the client's one request line it sends the
 * frames of a clip file (already in the camera's framing: 8-byte header 0A 0B 0C tag length, then
 * the frame's NAL units) at 30 frames a second, over and over, until the client goes away.
 */
public class LiveStreamServer {
    private final List<byte[]> frames = new ArrayList<byte[]>();
    private ServerSocket server;
    public volatile String lastRequest;

    /** clip: a file of framed frames, as stubs/native/mkclip writes it. */
    public LiveStreamServer(File clip) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(clip))) {
            byte[] head = new byte[8];
            while (in.read(head, 0, 1) == 1) {
                in.readFully(head, 1, 7);
                int len = ((head[4] & 255) << 24) | ((head[5] & 255) << 16) | ((head[6] & 255) << 8) | (head[7] & 255);
                byte[] frame = new byte[8 + len];
                System.arraycopy(head, 0, frame, 0, 8);
                in.readFully(frame, 8, len);
                frames.add(frame);
            }
        }
    }

    /** Adds the live stream of this clip to every stand-in camera started after. */
    public static void install(final File clip) {
        StubCamera.startHooks.add(camera -> {
            try {
                camera.streamPort = new LiveStreamServer(clip).start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Listens on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread("stub_live_stream") {
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket s = server.accept();
                        new Thread("stub_live_client") {
                            public void run() {
                                serve(s);
                            }
                        }.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private void serve(Socket s) {
        try {
            lastRequest = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8")).readLine();
            OutputStream out = s.getOutputStream();
            for (int i = 0; !server.isClosed(); i = (i + 1) % frames.size()) {
                out.write(frames.get(i));
                out.flush();
                Thread.sleep(33);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        } finally {
            try {
                s.close();
            } catch (IOException ignore) {
            }
        }
    }

    public void stop() throws IOException {
        server.close();
    }
}
