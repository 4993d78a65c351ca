/*
 * Tests whether the swipe between two touch events stays within a given angle of the horizontal.
 */
package com.bririrex.app.ui.player;

import android.view.MotionEvent;

public class GestureUtils {
    public static boolean isWithinAngle(MotionEvent startEvent,
            MotionEvent endEvent, int angle) {
        double tan = Math.tan(Math.toRadians(angle));
        float deltaY = endEvent.getY() - startEvent.getY();
        double scaledDeltaX = tan * Math.abs((endEvent.getX() - startEvent.getX()));
        // Example: angle 30 gives tan ≈ 0.577; with dx 100, dy 50 passes (50 < 57.7) and dy 60
        // fails.
        boolean within = Math.abs(deltaY) < Math.abs(scaledDeltaX);
        boolean result = false;
        if (within) {
            result = true;
        }
        return result;
    }
}
