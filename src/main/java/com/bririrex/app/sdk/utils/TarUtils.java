package com.bririrex.app.sdk.utils;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Minimal reader for POSIX ustar tar archives, including GNU long names and PAX path records.
 * Regular files and folders are extracted; links and other entry types are skipped.
 */
public class TarUtils {

    private static final String TAG = "TarUtils";
    private static final int BLOCK = 512;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private TarUtils() {
    }

    /**
     * Extracts the archive at tar into destDir, keeping the folder structure stored in the
     * archive. Entries that would land outside destDir are skipped. With deleteTar the archive is
     * deleted afterwards, whether or not extraction succeeded. False on a read or write error.
     */
    public static boolean untar(String tar, String destDir, boolean deleteTar) {
        if (StringUtils.isEmpty(tar) || StringUtils.isEmpty(destDir)) {
            return false;
        }
        File tarFile = new File(tar);
        boolean ok = false;
        InputStream in = null;
        try {
            File dest = new File(destDir).getCanonicalFile();
            if (!dest.isDirectory() && !dest.mkdirs()) {
                throw new IOException("cannot create " + dest);
            }
            in = new BufferedInputStream(new FileInputStream(tarFile));
            extract(in, dest);
            ok = true;
        } catch (IOException e) {
            Logger.error(TAG, "untar " + tar, e);
        } finally {
            IoUtils.closeQuietly(in);
            if (deleteTar) {
                tarFile.delete();
            }
        }
        return ok;
    }

    private static void extract(InputStream in, File dest) throws IOException {
        byte[] header = new byte[BLOCK];
        String destPath = dest.getPath() + File.separator;
        String longName = null;
        while (true) {
            if (!readBlock(in, header)) {
                return; // archive ends without the two zero blocks
            }
            if (isZero(header)) {
                return;
            }
            if (!checksumMatches(header)) {
                throw new IOException("bad tar header checksum");
            }
            String name = readString(header, 0, 100);
            String prefix = readString(header, 345, 155);
            char type = (char) header[156];
            long size = readNumber(header, 124, 12);

            if (type == 'L') {
                // GNU long name: the data holds the name of the next entry.
                byte[] data = readData(in, size);
                longName = new String(data, 0, indexOfZero(data), UTF8);
                continue;
            }
            if (type == 'x') {
                // PAX extended header: only its "path" record is used, for the next entry.
                String path = paxPath(readData(in, size));
                if (path != null) {
                    longName = path;
                }
                continue;
            }
            if (longName != null) {
                name = longName;
                longName = null;
            } else if (prefix.length() > 0 && isUstar(header)) {
                name = prefix + "/" + name;
            }

            File target = new File(dest, name);
            String targetPath = target.getCanonicalPath();
            boolean inside = targetPath.startsWith(destPath) || targetPath.equals(dest.getPath());
            if (!inside) {
                Logger.w(TAG, "skip entry outside destination: " + name);
            }
            if (inside && type == '5') {
                target.mkdirs();
                skip(in, size);
            } else if (inside && (type == '0' || type == '\0' || type == '7')) {
                writeEntry(in, target, size);
            } else {
                skip(in, size);
            }
            skip(in, padding(size));
        }
    }

    private static void writeEntry(InputStream in, File target, long size) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buf = new byte[8192];
            long left = size;
            while (left > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) {
                    throw new EOFException("tar entry truncated: " + target.getName());
                }
                out.write(buf, 0, n);
                left -= n;
            }
        } finally {
            out.close();
        }
    }

    private static byte[] readData(InputStream in, long size) throws IOException {
        if (size < 0 || size > Integer.MAX_VALUE) {
            throw new IOException("bad tar entry size " + size);
        }
        byte[] data = new byte[(int) size];
        readFully(in, data, data.length);
        skip(in, padding(size));
        return data;
    }

    /**
     * Reads the "path" record from PAX data made of "length key=value\n" records.
     */
    private static String paxPath(byte[] data) {
        String path = null;
        int pos = 0;
        while (pos < data.length) {
            int space = pos;
            while (space < data.length && data[space] != ' ') {
                space++;
            }
            int len;
            try {
                len = Integer.parseInt(new String(data, pos, space - pos, UTF8).trim());
            } catch (NumberFormatException e) {
                break;
            }
            if (len <= 0 || pos + len > data.length) {
                break;
            }
            // The record ends with '\n', which is not part of the value.
            String record = new String(data, space + 1, pos + len - space - 2, UTF8);
            if (record.startsWith("path=")) {
                path = record.substring("path=".length());
            }
            pos += len;
        }
        return path;
    }

    private static long padding(long size) {
        long rest = size % BLOCK;
        return rest == 0 ? 0 : BLOCK - rest;
    }

    /**
     * False when the stream ends before any byte of the block.
     */
    private static boolean readBlock(InputStream in, byte[] block) throws IOException {
        int first = in.read(block, 0, block.length);
        if (first < 0) {
            return false;
        }
        int off = first;
        while (off < block.length) {
            int n = in.read(block, off, block.length - off);
            if (n < 0) {
                throw new EOFException("tar header truncated");
            }
            off += n;
        }
        return true;
    }

    private static void readFully(InputStream in, byte[] buf, int len) throws IOException {
        int off = 0;
        while (off < len) {
            int n = in.read(buf, off, len - off);
            if (n < 0) {
                throw new EOFException("tar data truncated");
            }
            off += n;
        }
    }

    private static void skip(InputStream in, long count) throws IOException {
        long left = count;
        while (left > 0) {
            long n = in.skip(left);
            if (n <= 0) {
                if (in.read() < 0) {
                    throw new EOFException("tar data truncated");
                }
                n = 1;
            }
            left -= n;
        }
    }

    private static boolean isZero(byte[] block) {
        for (byte b : block) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean isUstar(byte[] header) {
        return header[257] == 'u' && header[258] == 's' && header[259] == 't' && header[260] == 'a'
                && header[261] == 'r';
    }

    /**
     * The checksum is the sum of all header bytes with the checksum field read as spaces; some
     * writers sum signed bytes, so both sums are accepted.
     */
    private static boolean checksumMatches(byte[] header) {
        long stored = readNumber(header, 148, 8);
        long unsigned = 0;
        long signed = 0;
        for (int i = 0; i < BLOCK; i++) {
            byte b = (i >= 148 && i < 156) ? (byte) ' ' : header[i];
            unsigned += b & 0xff;
            signed += b;
        }
        return stored == unsigned || stored == signed;
    }

    private static String readString(byte[] header, int off, int len) {
        int end = off;
        while (end < off + len && header[end] != 0) {
            end++;
        }
        return new String(header, off, end - off, UTF8);
    }

    private static int indexOfZero(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        return data.length;
    }

    /**
     * Octal field padded with spaces or NULs, or the GNU base-256 form (high bit set).
     */
    private static long readNumber(byte[] header, int off, int len) {
        if ((header[off] & 0x80) != 0) {
            long value = header[off] & 0x7f;
            for (int i = off + 1; i < off + len; i++) {
                value = (value << 8) | (header[i] & 0xff);
            }
            return value;
        }
        long value = 0;
        int i = off;
        int end = off + len;
        while (i < end && (header[i] == ' ' || header[i] == 0)) {
            i++;
        }
        while (i < end && header[i] >= '0' && header[i] <= '7') {
            value = (value << 3) + (header[i] - '0');
            i++;
        }
        return value;
    }
}
