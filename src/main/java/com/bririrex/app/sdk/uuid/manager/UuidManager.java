/*
 * Singleton that keeps a local uuid pool and writes one uuid into a device. fetch and syncUuids
 * pull free uuids from the server into the database, getStats counts the pool by status, and
 * bindDeviceUuid hands the oldest status 1 uuid to a device. The status field holds the last bind
 * outcome and is reset to 0 when the hub reports a new device.
 */
package com.bririrex.app.sdk.uuid.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bririrex.app.sdk.SdkCore;
import com.bririrex.app.sdk.cmd.LiveCommand;
import com.bririrex.app.sdk.cmd.RequestSender;
import com.bririrex.app.sdk.bz.device.DeviceListener;
import com.bririrex.app.sdk.bz.device.model.Device;
import com.bririrex.app.sdk.bz.uuid.model.UuidInfo;
import com.bririrex.app.sdk.bz.uuid.model.UuidStats;
import com.bririrex.app.sdk.uuid.db.UuidDao;
import com.bririrex.app.sdk.uuid.db.UuidFetcher;
import com.bririrex.app.sdk.utils.StringUtils;

import java.util.List;

public class UuidManager implements DeviceListener{
	/**
	 * Read from SdkCore at construction, so SdkCore must be set up before the first getInstance
	 * call.
	 */
	private Context context = SdkCore.getInstance().context;
	private static volatile UuidManager inst;
	public UuidDao dao;
	public UuidFetcher fetcher;
	public int status = 0;
	/** How many free ids one fetch takes from the cloud pool. */
	public static final int FETCH_NUM = 10;

	/**
	 * Double-checked locking on the volatile field creates at most one instance, which also
	 * registers itself with the device hub.
	 */
	public static UuidManager getInstance() {
		if (inst == null) {
			synchronized (SdkCore.class) {
				if (inst == null) {
					inst = new UuidManager();
				}
			}
		}
		return inst;
	}

	public UuidManager() {
		dao = new UuidDao(context);
		fetcher = new UuidFetcher();
		SdkCore.getInstance().deviceHub.addListener(this);
	}

	/**
	 * Inserts one row per fetched uuid; returns false when the server gave none.
	 */
	public boolean syncUuids(int num) {
		List<String> uuids = fetcher.fetchUuids(num);
		if (uuids.size() > 0) {
			for (String uuid : uuids) {
				UuidInfo info = new UuidInfo(uuid);
				dao.insert3(info);
			}
		}
		return uuids.size() > 0;
	}

	/**
	 * Takes FETCH_NUM free ids into the local pool on its own thread, then runs the callback on the
	 * main thread.
	 */
	public void fetch(final Runnable callback) {
		new Thread("uuid_fetch") {
			@Override
			public void run() {
				syncUuids(FETCH_NUM);
				new Handler(Looper.getMainLooper()).post(callback);
			}
		}.start();
	}

	public UuidStats getStats() {
		UuidStats stats = new UuidStats();
		stats.total = dao.countByStatus(5);
		stats.pending = dao.countByStatus(1);
		stats.failed = dao.countByStatus(2);
		// Rows in any status other than 1 or 2 count as available: 10 rows with 6 pending and 1
		// failed give 3.
		stats.available = stats.total - stats.pending - stats.failed;
		return stats;
	}

	public void bindDeviceUuid(Device device) {
		// A device whose uuid is non-empty and differs from its MAC already has one, so it is
		// marked 3 without touching the pool or dispatching.
		if (!StringUtils.isEmpty(device.devUuid) && !device.devUuid.equalsIgnoreCase(device.macAddr)) {
			status = 3;
		} else {
			UuidInfo info = dao.getFirstPending();
			if (info != null) {
				// Codes set and dispatched here: 3 when the device answers code 0, 2 on any other
				// code, and 1 when no status 1 uuid is left.
				if (RequestSender.send(device, LiveCommand.DEV_SET_UUID, info.uuid).code == 0) {
					status = 3;
					info.bindMac = device.macAddr;

					// The pool row becomes 3 once tied to a MAC, or 2 if the device reports none.
					if (StringUtils.isEmpty(info.bindMac)) {
						info.status = 2;
					} else {
						info.status = 3;
					}
					dao.update3(info);
					// notify the bind result
					SdkCore.getInstance().deviceHub.dispatch(264961, 3);
				} else {
					status = 2;
					SdkCore.getInstance().deviceHub.dispatch(264961, 2);
				}
			} else {
				status = 1;
				SdkCore.getInstance().deviceHub.dispatch(264961, 1);
			}
		}
	}

	@Override
    public void onDeviceAdded(Device device) {
		status = 0;
    }

	@Override
	public void onDeviceUpdated(Device device) {
	}
}
