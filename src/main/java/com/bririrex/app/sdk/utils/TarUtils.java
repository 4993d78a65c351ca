package com.bririrex.app.sdk.utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads plain tar archives (the camera's thumbnail packages): folders and regular files are
 * extracted, other entry types are skipped.
 */
public class TarUtils {

    private static final String TAG = "TarUtils";

    private TarUtils() {
    }

    /**
     * Extracts the archive at tar into destDir, keeping the folder structure stored in the
     * archive. With deleteTar the archive is deleted afterwards, whether or not extraction
     * succeeded. False on a read or write error.
     */
    public static boolean untar(String tar, String destDir, boolean deleteTar) {
        File tarFile = new File(tar);
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(tarFile));
            byte[] header = new byte[512];
            byte[] buf = new byte[8192];
            while (true) {
                in.readFully(header);
                if (header[0] == 0) {
                    return true; // the zero blocks at the end
                }
                String name = field(header, 0, 100);
                long size = Long.parseLong(field(header, 124, 12).trim(), 8);
                long padded = (size + 511) / 512 * 512;
                File target = new File(destDir, name);
                String root = new File(destDir).getCanonicalPath() + File.separator;
                if (!(target.getCanonicalPath() + File.separator).startsWith(root)) {
                    in.skipBytes((int) padded);
                    continue;
                }
                if (header[156] == '5') {
                    target.mkdirs();
                } else if (header[156] == '0' || header[156] == 0) {
                    target.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        for (long left = size; left > 0; ) {
                            int n = (int) Math.min(buf.length, left);
                            in.readFully(buf, 0, n);
                            out.write(buf, 0, n);
                            left -= n;
                        }
                    } finally {
                        out.close();
                    }
                    padded -= size;
                }
                in.skipBytes((int) padded);
            }
        } catch (IOException e) {
            Logger.error(TAG, "untar " + tar, e);
            return false;
        } finally {
            IoUtils.closeQuietly(in);
            if (deleteTar) {
                tarFile.delete();
            }
        }
    }

    /** A NUL-ended ASCII field of the header. */
    private static String field(byte[] header, int off, int len) {
        int end = off;
        while (end < off + len && header[end] != 0) {
            end++;
        }
        return new String(header, off, end - off);
    }
}
