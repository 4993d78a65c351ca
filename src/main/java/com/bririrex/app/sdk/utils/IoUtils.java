package com.bririrex.app.sdk.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    private IoUtils() {
    }

    /**
     * Closes the stream if it is not null; a failure is logged.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.w("IoUtils", "close failed: " + e);
        }
    }

    /**
     * Closes the stream if it is not null and ignores any failure.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        } catch (RuntimeException ignored) {
        }
    }
}
