package com.bririrex.app.ui.widget.emojicon;

/**
 * Soft keyboard state seen by VKeyboardLayout: -3 shown, -2 hidden.
 */
public interface OnKeyboardStateListener {
    void onKeyboardStateChanged(int state);
}
