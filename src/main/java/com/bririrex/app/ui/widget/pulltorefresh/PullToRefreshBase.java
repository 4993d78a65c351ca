/*
 * Vertical LinearLayout that creates one scrolling child through the subclass and watches drags
 * over it without taking any of them. A refresh starts only when all of these hold: the mode is
 * PULL_FROM_END, no refresh is running, the finger has moved up by more than the touch slop since
 * it went down, and the subclass reports the end in view. It then sets the refreshing flag and
 * calls the listener once. Further pulls do nothing until onRefreshComplete clears the flag.
 */
package com.bririrex.app.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a scrolling view; a drag past its end, in the set mode, starts one refresh until
 * onRefreshComplete is called.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    T refreshableView;
    private Mode mode = Mode.DISABLED;
    private OnRefreshListener listener;
    private boolean refreshing = false;
    private float downY;
    private final int touchSlop;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This runs inside the base constructor, before any subclass constructor body, so the
        // subclass method cannot rely on its own fields being set yet.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its last item in full. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mode == Mode.PULL_FROM_END
                && !refreshing && downY - event.getY() > touchSlop && isReadyForPullEnd()) {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh(this);
            }
        }
        // Never intercepts, so the wrapped view keeps every touch and scrolls as usual while the
        // pull is watched.
        return false;
    }
}
