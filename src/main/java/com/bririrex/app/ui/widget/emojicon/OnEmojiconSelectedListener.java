package com.bririrex.app.ui.widget.emojicon;

import com.bririrex.app.ui.widget.emojicon.emoji.Emojicon;

/**
 * An emoji of the panel was picked.
 */
public interface OnEmojiconSelectedListener {
    void onEmojiconSelected(Emojicon emojicon);
}
