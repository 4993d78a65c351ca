package com.bririrex.app.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The overlay's container: touches go to the live overlay first, which may take them.
 */
public class MediaCtrlLineLayouter extends LinearLayout {
    private MediaCtrl mediaCtrl;

    public MediaCtrlLineLayouter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaCtrl(MediaCtrl mediaCtrl) {
        this.mediaCtrl = mediaCtrl;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mediaCtrl != null && mediaCtrl.onTouch(event);
    }
}
