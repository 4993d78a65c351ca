/*
 * Called by EmojiInputFragment after showing or hiding the emoji panel changes panelShown.
 */
package com.bririrex.app.ui.face;

public interface KeyboardStateListener {
    void onStateChanged();
}
