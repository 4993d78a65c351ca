/*
 * Toggles the input mode from the emoji button. When the panel is hidden, a tap opens it and hides
 * the keyboard; otherwise it hides the panel and toggles the soft keyboard.
 */
package com.bririrex.app.ui.face;

import android.view.View;

class InputClickListener implements View.OnClickListener {
    final EmojiInputFragment fragment;

    InputClickListener(EmojiInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.panelShown) {
            fragment.showEmojiPanel(v);
        } else {
            fragment.hideEmojiPanel();
            fragment.toggleKeyboard(v);
        }
    }
}
