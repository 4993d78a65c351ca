/*
 * Keeps the send button enabled only while the comment field holds text; only afterTextChanged
 * acts, and the other two callbacks do nothing.
 */
package com.bririrex.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * PaiU Detail - Comment Text Watcher
 */
class CommentTextWatcher implements TextWatcher {

    final PaiUDetailActivity activity;
    final Button sendButton;

    CommentTextWatcher(PaiUDetailActivity activity, Button sendButton) {
        this.activity = activity;
        this.sendButton = sendButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This fires after programmatic changes too, so setting the field to an empty string also
     * disables the button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // An empty draft cannot be sent.
        sendButton.setEnabled(s.length() > 0);
    }
}
