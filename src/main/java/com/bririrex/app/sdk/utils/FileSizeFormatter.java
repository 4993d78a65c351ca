package com.bririrex.app.sdk.utils;

import android.os.AsyncTask;

import java.util.Locale;

/**
 * Size text for files, plus helpers that start AsyncTasks on the shared thread pool.
 */
public class FileSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeFormatter() {
    }

    /**
     * 1024-based, one decimal above bytes, e.g. 512 gives "512B" and 1258291 gives "1.2MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return Math.max(size, 0) + UNITS[0];
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }

    /**
     * Runs the task on AsyncTask.THREAD_POOL_EXECUTOR, so it does not wait behind other tasks.
     * The params array is created with the task's own Params type, so tasks declared with Void
     * parameters work too.
     */
    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    @SafeVarargs
    public static <P> void runInBackground(AsyncTask<P, ?, ?> task, P... params) {
        execute(task, params);
    }
}
