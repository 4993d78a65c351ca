/*
 * Passes near-horizontal flings to the FlingControl owner as a left or right move.
 */
package com.bririrex.app.ui.player;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Horizontal flings (within 30° of horizontal) on the live overlay.
 */
class FlingListener extends GestureDetector.SimpleOnGestureListener {
    final FlingControl owner;

    FlingListener(FlingControl owner) {
        this.owner = owner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // e1 can be null when the detector did not see the fling's down event.
        if (e1 == null || !GestureUtils.isWithinAngle(e1, e2, 30)) {
            return false;
        }
        owner.onFling(e2.getX() < e1.getX());
        return true;
    }
}
