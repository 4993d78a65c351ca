package com.bririrex.app.ui.widget.viewflow;

import android.view.View;

/**
 * Called when the ViewFlow shows another item.
 */
public interface OnViewSwitchListener {
    void onPageChanged(View view, int position);
}
