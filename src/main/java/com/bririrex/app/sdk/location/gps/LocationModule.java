/*
 * Service that builds the GPS listener when constructed and requests GPS updates when started,
 * after the base service start.
 */
package com.bririrex.app.sdk.location.gps;

import android.content.Context;

import com.bririrex.app.sdk.service.MsgService;

public class LocationModule extends MsgService {
	public GpsLocationListener gpsListener;

	public LocationModule(Context context) {
		super(context);
		gpsListener = new GpsLocationListener(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		gpsListener.register();
	}
}
