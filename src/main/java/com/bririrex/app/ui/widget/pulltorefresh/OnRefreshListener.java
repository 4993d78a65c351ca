package com.bririrex.app.ui.widget.pulltorefresh;

/**
 * Called when the user pulls the list far enough to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh(PullToRefreshBase refreshView);
}
