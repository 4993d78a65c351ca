package com.bririrex.app.ui.widget.pulltorefresh;

/**
 * Which end of the list a pull refreshes from.
 */
public enum Mode {
    DISABLED, PULL_FROM_END
}
