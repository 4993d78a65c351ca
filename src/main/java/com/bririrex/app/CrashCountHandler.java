package com.bririrex.app;

import com.bririrex.app.sdk.SdkCore;

/**
 * Counts a crash in the settings row, then hands the exception on.
 */
class CrashCountHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    CrashCountHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        SdkCore.getInstance().localMgr.incrementCrashNum();
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
