package com.bririrex.app.sdk.utils;

import java.util.Timer;

/**
 * A Timer whose thread carries the given name.
 */
public class NamedTimer extends Timer {

    public NamedTimer(String name) {
        super(name);
    }
}
