/*
 * ListView wrapper whose pull from the end counts as ready when the list is empty, or when its
 * last row is on screen with its bottom inside the list.
 */
package com.bririrex.app.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled up past its last row.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getCount();
        // With 10 rows and row 7 last visible, 7 < 9 gives false. An empty list gives true, since
        // there is no row to reach.
        if (count == 0 || list.getLastVisiblePosition() < count - 1) {
            return count == 0;
        }
        return list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
