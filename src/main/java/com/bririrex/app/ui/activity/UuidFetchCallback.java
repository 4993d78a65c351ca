package com.bririrex.app.ui.activity;

/**
 * Uuid Fetch - Fetch Callback: shows the pool again once the fetch button's ids are in.
 */
class UuidFetchCallback implements Runnable {

    final UuidFetchActivity activity;

    UuidFetchCallback(UuidFetchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshUuid();
    }
}
