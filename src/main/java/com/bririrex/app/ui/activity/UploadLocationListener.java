/*
 * Stores every fix on the upload screen's lastLocation. ResfragCommitTask reads it when the GPS
 * tag is on, so only the newest fix is used.
 */
package com.bririrex.app.ui.activity;

import android.location.Location;
import android.location.LocationListener;

/**
 * Upload Res - Location Listener: keeps the latest fix.
 */
class UploadLocationListener implements LocationListener {

    final UploadResActivity activity;

    UploadLocationListener(UploadResActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.lastLocation = location;
    }
}
