package com.bririrex.app.ui.widget.photoviewer;

/** Asked by PhotoViewPager, before it takes a drag, whether the photo can scroll there itself. */
public interface TapListener {
    TapArea getTouchZone(float x, float y);
}
