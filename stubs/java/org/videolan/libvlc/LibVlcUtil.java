package org.videolan.libvlc;

import android.content.Context;

/**
 * Stand-in for the old libvlc CPU check: the Java renderer runs on any CPU.
 */
public class LibVlcUtil {
    public static boolean hasCompatibleCPU(Context context) {
        return true;
    }

    public static String getErrorMsg() {
        return "";
    }
}
