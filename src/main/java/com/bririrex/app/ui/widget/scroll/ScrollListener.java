package com.bririrex.app.ui.widget.scroll;

import android.widget.AbsListView;

/**
 * Keeps the list's scroll state, so rows can skip loading images while it is flung.
 */
public class ScrollListener implements AbsListView.OnScrollListener {

    public boolean flinging = false;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        flinging = scrollState == SCROLL_STATE_FLING;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
