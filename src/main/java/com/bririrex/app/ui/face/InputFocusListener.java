/*
 * Hides the emoji panel whenever the text field gains focus; losing focus changes nothing.
 */
package com.bririrex.app.ui.face;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {
    final EmojiInputFragment fragment;

    InputFocusListener(EmojiInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.hideEmojiPanel();
        }
    }
}
