/*
 * Draws the main screen's tab strip from the pager adapter and turns pages on taps; update must
 * run again whenever currentPage changes.
 */
package com.bririrex.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The main screen's tab strip: one title with its icon a page, the current one selected; a tap
 * turns to that page.
 */
class MainTabUpdater implements View.OnClickListener {
    final MainActivity activity;
    final ViewGroup tabs;

    MainTabUpdater(MainActivity activity, ViewGroup tabs) {
        this.activity = activity;
        this.tabs = tabs;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each child's tag is its index, which onClick uses as the page number, so the
            // children must be in page order.
            tabs.getChildAt(i).setTag(i);
            tabs.getChildAt(i).setOnClickListener(this);
        }
    }

    void update() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Every child is cast to TextView, and the selected one gets the adapter's selected
            // icon above its text.
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == activity.currentPage;
            tab.setText(activity.pagerAdapter.getPageTitle(i));
            tab.setCompoundDrawablesWithIntrinsicBounds(0, selected ? activity.pagerAdapter.getSelectedIcon(i)
                    : activity.pagerAdapter.getUnselectedIcon(i), 0, 0);
            tab.setSelected(selected);
        }
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem((Integer) v.getTag());
    }
}
