package com.bririrex.app.ui.widget.emojicon;

import android.view.View;

/**
 * The panel's backspace key was pressed.
 */
public interface OnEmojiconBackspaceListener {
    void onEmojiconBackspaceClicked(View v);
}
