package com.bririrex.app.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Emojicon Edit - Touch Dismiss Listener
 */
class TouchDismissListener implements View.OnTouchListener {

    final EmojiconEditTextActivity activity;

    TouchDismissListener(EmojiconEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch on the dimmed area above the input bar cancels the edit.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.finishWithResult(false);
        }
        return true;
    }
}
