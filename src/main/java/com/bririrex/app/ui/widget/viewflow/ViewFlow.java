/*
 * Holds at most one child: the adapter's view for the current position, which show replaces on
 * each move. show wraps the position around the item count, reuses a kept view as convertView,
 * drops kept views farther than sideBuffer steps round the circle, and then tells the indicator
 * and the listener. Moves come from a sideways swipe past the touch slop, from the adapter's
 * change callbacks, and from a runnable that reposts itself every timeSpan milliseconds while auto
 * flow is on and the view is attached.
 */
package com.bririrex.app.ui.widget.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one item of an adapter at a time; a horizontal swipe or the auto flow moves to the next.
 * Views of the items within the side buffer of the current one are kept for reuse.
 */
public class ViewFlow extends FrameLayout {

    private Adapter adapter;
    private int sideBuffer = 2;
    private int current = 0;
    private long timeSpan = 3000;
    private boolean autoFlow = false;
    private CircleFlowIndicator indicator;
    private OnViewSwitchListener switchListener;
    /**
     * Kept item views keyed by adapter position; an entry is handed back to getView as its
     * convertView.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final int touchSlop;
    private float downX;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Kept views are dropped because the data behind them may have changed. The current
            // position is then shown again and wrapped into the new count.
            views.clear();
            show(current);
        }

        @Override
        public void onInvalidated() {
            views.clear();
            removeAllViews();
        }
    };

    private final Runnable flowRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                show(current + 1);
            }
            // Reposts itself even when there is nothing to move, so the cycle keeps running until
            // its callbacks are removed.
            postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Registers on the new adapter, so adapter must not be null. The old adapter is
        // unregistered first so it no longer drives this view.
        adapter.registerDataSetObserver(observer);
        current = 0;
        observer.onChanged();
    }

    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void startAutoFlow() {
        autoFlow = true;
        // Removing first keeps a second call from starting a second chain of posts.
        removeCallbacks(flowRunnable);
        postDelayed(flowRunnable, timeSpan);
    }

    public void setOnViewSwitchListener(OnViewSwitchListener listener) {
        this.switchListener = listener;
    }

    public int getSelectedItemPosition() {
        return current;
    }

    private void show(int position) {
        int count = adapter == null ? 0 : adapter.getCount();
        removeAllViews();
        if (count == 0) {
            current = 0;
            if (indicator != null) {
                indicator.onSwitched(0, 0);
            }
            return;
        }
        // Adding count before the modulo lets a step back from 0 wrap to the last item: with 5
        // items, show(-1) gives 4 and show(5) gives 0.
        current = (position + count) % count;
        View view = views.get(current);
        view = adapter.getView(current, view, this);
        views.put(current, view);
        // Items beyond the side buffer are let go.
        for (int i = views.size() - 1; i >= 0; i--) {
            // The loop walks backwards so that removeAt does not shift entries still to be
            // visited.
            int key = views.keyAt(i);
            // Distance is counted both ways round. With 10 items and current 0, key 9 is 1 step
            // away and kept, while key 5 is 5 steps away and dropped under the default buffer of
            // 2.
            int distance = Math.min(Math.abs(key - current), count - Math.abs(key - current));
            if (distance > sideBuffer) {
                views.removeAt(i);
            }
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (indicator != null) {
            indicator.onSwitched(count, current);
        }
        if (switchListener != null) {
            switchListener.onPageChanged(view, current);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        // Takes the gesture only once the finger has moved sideways past the slop, so children
        // keep taps and small moves.
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            // A swipe to the left shows the next item and a swipe to the right the previous one.
            // Returning true keeps the rest of the gesture coming here.
            show(event.getX() < downX ? current + 1 : current - 1);
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flowRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoFlow) {
            startAutoFlow();
        }
    }
}
