package org.videolan.libvlc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

/**
 * Stand-in for the old libvlc helpers the app calls.
 */
public class Util {
    /**
     * This stub ignores the context and never throws, unlike libvlc's own helper, which
     * initialises the instance with that context and can throw LibVlcException when start-up
     * fails.
     */
    public static LibVLC getLibVlcInstance(Context context) throws LibVlcException {
        return LibVLC.getInstance();
    }

    public static boolean isICSOrLater() {
        return Build.VERSION.SDK_INT >= 14;
    }

    /** Cuts away the uniform black rows and columns around the picture. */
    public static Bitmap cropBorders(Bitmap bitmap, int width, int height) {
        int top = 0, bottom = height - 1, left = 0, right = width - 1;
        while (top < bottom && isBlackRow(bitmap, top, width)) top++;
        while (bottom > top && isBlackRow(bitmap, bottom, width)) bottom--;
        while (left < right && isBlackColumn(bitmap, left, top, bottom)) left++;
        while (right > left && isBlackColumn(bitmap, right, top, bottom)) right--;
        if (top == 0 && left == 0 && bottom == height - 1 && right == width - 1) return bitmap;
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    private static boolean isBlack(int p) {
        return Color.red(p) + Color.green(p) + Color.blue(p) < 48;
    }

    private static boolean isBlackRow(Bitmap b, int y, int width) {
        for (int x = 0; x < width; x++) if (!isBlack(b.getPixel(x, y))) return false;
        return true;
    }

    private static boolean isBlackColumn(Bitmap b, int x, int top, int bottom) {
        for (int y = top; y <= bottom; y++) if (!isBlack(b.getPixel(x, y))) return false;
        return true;
    }
}
