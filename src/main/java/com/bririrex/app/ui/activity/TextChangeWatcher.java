package com.bririrex.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Emojicon Edit - Text Change Watcher
 */
class TextChangeWatcher implements TextWatcher {

    final EmojiconEditTextActivity activity;

    TextChangeWatcher(EmojiconEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A limit of 0 means none; text past the limit is cut and the hint shows what is left.
        if (activity.maxLength <= 0) {
            return;
        }
        if (s.length() > activity.maxLength) {
            s.delete((int) activity.maxLength, s.length());
        }
        activity.hintView.setText(String.valueOf(activity.maxLength - s.length()));
    }
}
