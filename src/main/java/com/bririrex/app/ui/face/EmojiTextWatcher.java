package com.bririrex.app.ui.face;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button is enabled only while the field holds some non-blank text.
 */
class EmojiTextWatcher implements TextWatcher {
    final EmojiInputFragment fragment;

    EmojiTextWatcher(EmojiInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.sendButton.setEnabled(s.toString().trim().length() > 0);
    }
}
