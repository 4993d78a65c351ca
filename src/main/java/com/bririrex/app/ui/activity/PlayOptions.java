package com.bririrex.app.ui.activity;

/**
 * What a player screen offers besides the live picture.
 */
public class PlayOptions {
    public boolean playbackEnabled = true;
}
