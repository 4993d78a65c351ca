/*
 * Callback interface notified when a Device is added or updated.
 */
package com.bririrex.app.sdk.bz.device;

import com.bririrex.app.sdk.bz.device.model.Device;

public interface DeviceListener {
	
	void onDeviceAdded(Device dev);
	
	void onDeviceUpdated(Device dev);

}
