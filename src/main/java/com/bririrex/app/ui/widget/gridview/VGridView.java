package com.bririrex.app.ui.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView that can grow to show all its rows, for use inside a scrolling page.
 */
public class VGridView extends GridView {

    private boolean expanded = false;

    public VGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** expanded: measure every row instead of scrolling them. */
    public void setAdapter(ListAdapter adapter, boolean expanded) {
        this.expanded = expanded;
        setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
