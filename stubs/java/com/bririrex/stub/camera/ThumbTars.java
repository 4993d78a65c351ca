package com.bririrex.stub.camera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Stand-in for the camera's playback thumbnail packages: "yyyyMMddHHmmss.tar" for the start of a
 * recorded file holds the folder yyyyMMddHHmmss/ with one JPEG every 10 s of the file, each named
 * by its own UTC time. tar() returns null for any other name.
 */
public class ThumbTars {
    private final PlaybackCommands recordings;

    public ThumbTars(PlaybackCommands recordings) {
        this.recordings = recordings;
    }

    public byte[] tar(String name) throws IOException {
        if (!name.matches("\\d{14}\\.tar")) return null;
        Long start = PlaybackCommands.timeOf(name);
        if (start == null || !recordings.startTimes().contains(start)) return null;
        String folder = name.substring(0, 14) + "/";
        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        entry(tar, folder, null);
        for (long t = start; t < start + recordings.splitSeconds; t += 10) {
            entry(tar, folder + PlaybackCommands.nameOf(t) + ".jpg", jpeg(t));
        }
        tar.write(new byte[1024]);
        return tar.toByteArray();
    }

    private static byte[] jpeg(long time) throws IOException {
        BufferedImage img = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((time % 600) / 600f, 0.8f, 0.9f)));
        g.fillRect(0, 0, 64, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** One ustar entry: a folder when data is null. */
    private static void entry(ByteArrayOutputStream tar, String path, byte[] data) throws IOException {
        byte[] h = new byte[512];
        put(h, 0, path);
        put(h, 100, data == null ? "0000755" : "0000644");
        put(h, 108, "0000000");
        put(h, 116, "0000000");
        put(h, 124, String.format("%011o", data == null ? 0 : data.length));
        put(h, 136, String.format("%011o", System.currentTimeMillis() / 1000));
        h[156] = (byte) (data == null ? '5' : '0');
        put(h, 257, "ustar");
        put(h, 263, "00");
        for (int i = 148; i < 156; i++) h[i] = ' ';
        int sum = 0;
        for (byte b : h) sum += b & 255;
        put(h, 148, String.format("%06o", sum));
        h[155] = ' ';
        tar.write(h);
        if (data != null) {
            tar.write(data);
            tar.write(new byte[(512 - data.length % 512) % 512]);
        }
    }

    private static void put(byte[] h, int at, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(b, 0, h, at, b.length);
    }
}
