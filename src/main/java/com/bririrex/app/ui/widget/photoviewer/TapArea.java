package com.bririrex.app.ui.widget.photoviewer;

/** Where the photo under a touch can still be scrolled: to neither, one or both sides. */
public enum TapArea {
    NONE, LEFT, RIGHT, BOTH
}
