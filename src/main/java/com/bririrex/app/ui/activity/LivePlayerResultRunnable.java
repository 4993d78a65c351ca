/*
 * Shows a test result in the live player's loading indicator by filling the uuid_test_rst format
 * string with a status word chosen from an integer value.
 */
package com.bririrex.app.ui.activity;

import com.bririrex.app.R;

/**
 * LivePlayer - Result Runnable
 */
class LivePlayerResultRunnable implements Runnable {

    final LivePlayerActivity activity;
    private Object value;

    LivePlayerResultRunnable(LivePlayerActivity activity, Object value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        // The value must be a non-null Integer, since unboxing null throws.
        int code = (Integer) this.value;
        String status = "FAILED";
        // Only 3 gives "OK"; any other code, such as 0 or 4, keeps "FAILED".
        if (code == 3) {
            status = "OK";
        }
        this.activity.loadingIndicator.setLoading(true, String.format(this.activity
                .getString(R.string.uuid_test_rst), status));
    }
}
