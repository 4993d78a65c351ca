package com.bririrex.app.sdk.utils;

import java.util.Timer;

/**
 * A named Timer for one-shot timeouts. Its thread is a daemon, so a pending countdown never
 * keeps the process alive.
 */
public class CountdownTimer extends Timer {

    public CountdownTimer(String name) {
        super(name, true);
    }
}
