/*
 * Background thread that deletes stray device files. Each regular file in the device directory
 * whose name starts with "device_" is kept only if it equals the file name of some known device's
 * cover image path.
 */
package com.bririrex.app.sdk.device.cleanup;

import com.bririrex.app.sdk.SdkConfig;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.utils.FileUtils;

import java.io.File;

class DeviceFileCleaner extends Thread {
	final DeviceHub owner;

	DeviceFileCleaner(DeviceHub owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public void run() {
		File deviceDir = new File(SdkConfig.deviceDir);
		if (!deviceDir.exists() || !deviceDir.isDirectory())
			return;
		File[] files = deviceDir.listFiles();
		// listFiles returns null on an I/O error, so the scan is skipped.
		if (files == null)
			return;
		for (File file : files) {
			if (file.isDirectory() || !file.getName().startsWith("device_"))
				continue;
			// keep only files that still belong to a known device
			boolean exists = false;
			for (Device d : owner.devices) {
				if (file.getName().equals(FileUtils.getFileName(d.coverImgPath))) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				file.delete();
			}
		}
	}
}
