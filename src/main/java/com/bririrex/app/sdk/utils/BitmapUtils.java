package com.bririrex.app.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";
    private static final int JPEG_QUALITY = 90;

    private BitmapUtils() {
    }

    /**
     * Decodes the image with the largest power-of-two sample size that keeps it at least
     * width x height, then scales it: with exactSize to exactly width x height, otherwise down to
     * fit inside width x height with its aspect ratio kept. Null when the file cannot be decoded.
     */
    public static Bitmap decodeFile(String path, int width, int height, boolean exactSize) {
        if (StringUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        if (width > 0 && height > 0) {
            while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path, opts);
        } catch (OutOfMemoryError e) {
            Logger.w(TAG, "decodeFile out of memory: " + path);
            return null;
        }
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int targetW = width;
        int targetH = height;
        if (!exactSize) {
            if (bw <= width && bh <= height) {
                return bitmap;
            }
            float scale = Math.min((float) width / bw, (float) height / bh);
            targetW = Math.max(1, Math.round(bw * scale));
            targetH = Math.max(1, Math.round(bh * scale));
        }
        if (targetW == bw && targetH == bh) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Writes the bitmap as JPEG, creating the folder if needed. False for a null bitmap or a
     * write error.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled() || StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        boolean ok = false;
        try {
            out = new FileOutputStream(file);
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } catch (IOException e) {
            Logger.error(TAG, "saveBitmap " + path, e);
            ok = false;
        } finally {
            IoUtils.closeQuietly(out);
        }
        if (!ok) {
            file.delete();
        }
        return ok;
    }

    /**
     * Saves the bitmap as JPEG under dir/name. An existing file is replaced only with overwrite;
     * without it the old file is kept and false is returned.
     */
    public static boolean saveBitmap(String dir, String name, Bitmap bitmap, boolean overwrite) {
        if (StringUtils.isEmpty(dir) || StringUtils.isEmpty(name)) {
            return false;
        }
        File file = new File(dir, name);
        if (file.exists() && !overwrite) {
            return false;
        }
        return saveBitmap(bitmap, file.getAbsolutePath());
    }

    /**
     * Scales the bitmap so its longer side is maxSize, keeping the aspect ratio. Smaller bitmaps
     * are returned as they are.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
        if (bitmap == null || maxSize <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int longer = Math.max(w, h);
        if (longer <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / longer;
        int newW = Math.max(1, Math.round(w * scale));
        int newH = Math.max(1, Math.round(h * scale));
        return Bitmap.createScaledBitmap(bitmap, newW, newH, true);
    }

    /**
     * Rotates clockwise by degrees; 0 (or a multiple of 360) returns the bitmap itself.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Logger.w(TAG, "rotateBitmap out of memory");
            return bitmap;
        }
    }

    /**
     * The clockwise rotation (0, 90, 180 or 270) stored in the image's EXIF orientation tag.
     */
    public static int readDegree(String path) {
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Logger.w(TAG, "readDegree failed: " + e.getMessage());
            return 0;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * True when MediaMetadataRetriever can read a frame from the video.
     */
    public static boolean canExtractThumbnail(String path) {
        Bitmap frame = getFrameAtTime(path, 0);
        if (frame == null) {
            return false;
        }
        frame.recycle();
        return true;
    }

    /**
     * The frame nearest timeUs (microseconds), or null when the file cannot be read.
     */
    public static Bitmap getFrameAtTime(String path, long timeUs) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            Logger.w(TAG, "getFrameAtTime failed: " + e.getMessage());
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
