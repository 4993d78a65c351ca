package com.bririrex.app.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

    private static final String TAG = "FileUtils";
    private static final Pattern TIME_PATTERN = Pattern.compile("\\d{14}");

    private FileUtils() {
    }

    /**
     * The part after the last '/', or the whole path when it has none. Null stays null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Drops the text from the last '.' of the file name on; dots in folder names are ignored.
     */
    public static String removeExtension(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        if (dot <= name.lastIndexOf('/')) {
            return name;
        }
        return name.substring(0, dot);
    }

    /**
     * The file name without folder and extension, e.g. "/a/b/20160101120000.tar" gives
     * "20160101120000".
     */
    public static String getBaseName(String path) {
        return removeExtension(getFileName(path));
    }

    /**
     * Deletes a file, or a folder with everything in it. False when the path is empty, missing or
     * could not be removed.
     */
    public static boolean deleteFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            deleteDir(path, null);
            return !file.exists();
        }
        return file.delete();
    }

    /**
     * Deletes everything inside dir except the direct children named in keepNames (null keeps
     * nothing). The folder itself is removed too when nothing in it was kept.
     */
    public static void deleteDir(String dir, String[] keepNames) {
        if (StringUtils.isEmpty(dir)) {
            return;
        }
        File root = new File(dir);
        if (!root.exists()) {
            return;
        }
        Set<String> keep = new HashSet<String>();
        if (keepNames != null) {
            keep.addAll(Arrays.asList(keepNames));
        }
        if (root.isDirectory()) {
            File[] children = root.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!keep.contains(child.getName())) {
                        deleteRecursively(child);
                    }
                }
            }
            String[] left = root.list();
            if (left != null && left.length == 0) {
                root.delete();
            }
        } else if (!keep.contains(root.getName())) {
            root.delete();
        }
    }

    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        if (!file.delete() && file.exists()) {
            Logger.w(TAG, "cannot delete " + file.getAbsolutePath());
        }
    }

    /**
     * Creates the folder and any missing parents. True when it exists afterwards.
     */
    public static boolean createDir(String dir) {
        return mkdirs(dir);
    }

    public static boolean mkdirs(String dir) {
        if (StringUtils.isEmpty(dir)) {
            return false;
        }
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs() || file.isDirectory();
    }

    /**
     * Total length of all files under the folder; a plain file gives its own length, null or a
     * missing path 0.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Copies src to dst, creating dst's folder and replacing an existing dst. A failed copy leaves
     * no partial dst behind.
     */
    public static boolean copyFile(String src, String dst) {
        if (StringUtils.isEmpty(src) || StringUtils.isEmpty(dst)) {
            return false;
        }
        File srcFile = new File(src);
        if (!srcFile.isFile()) {
            return false;
        }
        File dstFile = new File(dst);
        File parent = dstFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        boolean ok = false;
        try {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(dstFile);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
            ok = true;
        } catch (IOException e) {
            Logger.error(TAG, "copyFile " + src + " -> " + dst, e);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            if (!ok) {
                dstFile.delete();
            }
        }
        return ok;
    }

    /**
     * Folder name for a device, e.g. "aa:bb:cc:dd:ee:ff" gives "aa_bb_cc_dd_ee_ff". An empty
     * bssid gives "unknown", so the result never names the parent folder.
     */
    public static String toFolderName(String bssid) {
        if (StringUtils.isBlank(bssid)) {
            return "unknown";
        }
        return encodeFileName(bssid.trim().replace(':', '_'));
    }

    /**
     * Replaces every character other than ASCII letters, digits, '.', '_' and '-' by '_'. Null
     * gives "".
     */
    public static String encodeFileName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '_' || c == '-';
            sb.append(ok ? c : '_');
        }
        return sb.toString();
    }

    /**
     * Percent-encodes each segment of a URL path (UTF-8, space as %20) and keeps the '/'
     * separators, e.g. "/DCIM/a b.mp4" gives "/DCIM/a%20b.mp4".
     */
    public static String encodeUrlPath(String path) {
        if (path == null) {
            return null;
        }
        String[] segments = path.split("/", -1);
        StringBuilder sb = new StringBuilder(path.length() + 16);
        for (int i = 0; i < segments.length; i++) {
            if (i > 0) {
                sb.append('/');
            }
            try {
                sb.append(URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20"));
            } catch (UnsupportedEncodingException e) {
                sb.append(segments[i]);
            }
        }
        return sb.toString();
    }

    /**
     * The path as stored on the device: a "file://" prefix is dropped and the path is made
     * absolute and canonical, so links such as /sdcard resolve to the real storage folder.
     * Null stays null.
     */
    public static String toStoragePath(String path) {
        if (path == null) {
            return null;
        }
        String p = path.startsWith("file://") ? path.substring("file://".length()) : path;
        File file = new File(p);
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    /**
     * The first run of 14 digits (yyyyMMddHHmmss) in the name, or null when there is none.
     */
    public static String getTimeString(String name) {
        if (name == null) {
            return null;
        }
        Matcher m = TIME_PATTERN.matcher(name);
        return m.find() ? m.group() : null;
    }
}
