package com.bririrex.app.ui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of an adjustResize window: it shrinks when the soft keyboard opens and grows back
 * when it closes, which is reported as -3 (shown) or -2 (hidden).
 */
public class VKeyboardLayout extends RelativeLayout {

    private OnKeyboardStateListener listener;

    public VKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkeyBoardStateListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (oldh 0) is no keyboard change.
        if (listener != null && oldh != 0 && h != oldh) {
            listener.onKeyboardStateChanged(h < oldh ? -3 : -2);
        }
    }
}
