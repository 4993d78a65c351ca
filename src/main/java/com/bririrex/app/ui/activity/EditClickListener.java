package com.bririrex.app.ui.activity;

import android.view.View;

/**
 * Emojicon Edit - Edit Click Listener
 */
class EditClickListener implements View.OnClickListener {

    final EmojiconEditTextActivity activity;

    EditClickListener(EmojiconEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap on the field while the emoji panel shows switches back to the keyboard.
        if (activity.faceFragment.isPanelShown()) {
            activity.faceFragment.hideEmojiPanel();
            activity.faceFragment.toggleKeyboard(v);
        }
    }
}
