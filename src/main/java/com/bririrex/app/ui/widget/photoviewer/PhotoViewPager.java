package com.bririrex.app.ui.widget.photoviewer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager of photos. A drag towards a side where the photo under the finger can still scroll is
 * left to the photo; other drags turn the page.
 */
public class PhotoViewPager extends ViewPager {
    private TapListener tapListener;
    private TapArea downArea = TapArea.NONE;
    private float downX;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptTouchListener(TapListener listener) {
        tapListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downArea = tapListener == null ? TapArea.NONE : tapListener.getTouchZone(ev.getX(), ev.getY());
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            // A drag to the right shows more of the photo's left side, and the other way round.
            if (downArea == TapArea.BOTH || (dx > 0 && downArea == TapArea.LEFT)
                    || (dx < 0 && downArea == TapArea.RIGHT)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
