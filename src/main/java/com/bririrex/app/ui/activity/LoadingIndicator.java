package com.bririrex.app.ui.activity;

import android.view.View;

/**
 * The player screen's loading view used for a hint: shows or hides it with a text, without the
 * 25 s time-out that LivePlayerActivity.setLoadingState starts for the stream's loading.
 */
class LoadingIndicator {
    final AbsPlayerActivity activity;

    LoadingIndicator(AbsPlayerActivity activity) {
        this.activity = activity;
    }

    void setLoading(boolean loading, String text) {
        activity.loadingText.setText(text);
        activity.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
