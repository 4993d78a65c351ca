/*
 * Every method forwards to one android.util.Log level, and several names share a level: d, debug
 * and log(tag, msg) write debug; i, info and logInfo write info; w and warn write warn; e, error,
 * logError and logException write error. The overloads taking a Throwable pass it on, so Log adds
 * its stack trace.
 */
package com.bririrex.app.sdk.utils;

import android.util.Log;

/**
 * Thin wrapper around android.util.Log. A null message is logged as "null" instead of making
 * Log throw.
 */
public class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Unlike log(tag, msg), which writes at debug level, this overload writes at warn level and
     * attaches the throwable's stack trace.
     */
    public static void log(String tag, Throwable tr) {
        Log.w(tag, messageOf(tr), tr);
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, messageOf(tr), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void error(String tag, Throwable tr) {
        Log.e(tag, messageOf(tr), tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void logException(String tag, Throwable tr) {
        Log.e(tag, messageOf(tr), tr);
    }

    /**
     * Gives the message for the overloads that only get a Throwable. A null throwable gives
     * "null", and so does one without a message (String.valueOf(null)), so Log never receives a
     * null message.
     */
    private static String messageOf(Throwable tr) {
        return tr == null ? "null" : String.valueOf(tr.getMessage());
    }
}
