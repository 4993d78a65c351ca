/*
 * Runnable that removes one device: it deletes the stored row by bssid, tells the hub, drops the
 * device from the sync handler and clears its session.
 */
package com.bririrex.app.sdk.device.cleanup;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.bz.device.DeviceListener;
import com.bririrex.app.sdk.bz.device.model.Device;

class DeviceRemoveTask implements Runnable {
	final DeviceHub owner;
	final Device device;

	DeviceRemoveTask(DeviceHub owner, Device device) {
		this.owner = owner;
		this.device = device;
	}

	@Override
	public void run() {
		owner.deviceStore.deleteByBssid(device.bssid);
		owner.onRemoved(device);
		SdkCore.getInstance().cacheManager.syncHandler.remove(device);
		owner.clearSession(device);

		synchronized (this) {
			// A device still flagged connected is reported to each listener as updated.
			if (device.isConnected) {
				for (DeviceListener l : owner.listeners)
					l.onDeviceUpdated(device);
			}
		}
	}
}
