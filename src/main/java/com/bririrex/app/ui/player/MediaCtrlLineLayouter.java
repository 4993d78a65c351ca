package com.bririrex.app.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The overlay's container. The live overlay gets the touches of the picture behind it: those that
 * start on none of the overlay's controls, and all of them while the overlay is hidden; it may take
 * them (a swipe), and the picture then takes no tap from them.
 */
public class MediaCtrlLineLayouter extends LinearLayout implements View.OnTouchListener {
    private MediaCtrl mediaCtrl;

    public MediaCtrlLineLayouter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaCtrl(MediaCtrl mediaCtrl) {
        this.mediaCtrl = mediaCtrl;
        ((View) getParent()).setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View picture, MotionEvent event) {
        return mediaCtrl.onTouch(event);
    }
}
