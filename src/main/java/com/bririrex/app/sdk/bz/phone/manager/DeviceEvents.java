/*
 * Holds the DeviceEventListeners that ConnectionManager tells of Wi-Fi changes and DeviceHub tells
 * of connected cameras.
 */
package com.bririrex.app.sdk.bz.phone.manager;

import com.bririrex.app.sdk.bz.devmgr.DeviceEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The DeviceEventListeners of the connection manager.
 */
public class DeviceEvents {
    /**
     * Copy-on-write, so the list can be walked while listeners register or leave.
     */
    public List<DeviceEventListener> listeners = new CopyOnWriteArrayList<DeviceEventListener>();

    public void register(DeviceEventListener l) {
        // Registering the same listener twice keeps a single entry.
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void unregister(DeviceEventListener l) {
        listeners.remove(l);
    }
}
