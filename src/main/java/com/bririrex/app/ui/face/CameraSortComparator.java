package com.bririrex.app.ui.face;

import com.bririrex.app.sdk.bz.device.model.Device;

import java.util.Comparator;

/**
 * The connected camera first, then the last one logged on to, then those in range, then the most
 * recently used.
 */
class CameraSortComparator implements Comparator<Device> {
    final CamerasFragment fragment;

    CameraSortComparator(CamerasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Device a, Device b) {
        if (a.isConnected != b.isConnected) {
            return a.isConnected ? -1 : 1;
        }
        if (a.isLastLogin != b.isLastLogin) {
            return a.isLastLogin ? -1 : 1;
        }
        if (a.isOnLine != b.isOnLine) {
            return a.isOnLine ? -1 : 1;
        }
        return Long.compare(b.lastAccessDate, a.lastAccessDate);
    }
}
