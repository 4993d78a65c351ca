/*
 * Two lookup maps for devices, one keyed by uuid and one by id.
 */
package com.bririrex.app.sdk.bz.device.model;

import java.util.HashMap;

public class DeviceMaps {
	public HashMap devicesByUuid = new HashMap();
	public HashMap devicesById = new HashMap();
}
