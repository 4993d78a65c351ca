package com.bririrex.app.ui.activity;

import android.view.View;

import com.bririrex.app.ui.widget.viewflow.OnViewSwitchListener;

/**
 * PaiU Detail - Page Listener
 */
class PaiUDetailPageListener implements OnViewSwitchListener {

    final PaiUDetailActivity activity;

    PaiUDetailPageListener(PaiUDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(View view, int position) {
        // Position is zero-based, so the second of four objects shows as (2/4).
        this.activity.titleView.setString(this.activity.resfrag.title + "　(" + (position + 1)
                + "/" + this.activity.resfrag.objects.size() + ")");
    }
}
