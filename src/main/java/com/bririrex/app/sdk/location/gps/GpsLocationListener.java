/*
 * Wraps the Android LocationManager for GPS. Construction reads whether the GPS provider is on and
 * seeds the last known location. register() asks for GPS fixes at most once per second, and the
 * listener callbacks only write debug logs of fixes, satellite counts and provider state.
 * getLastLocation can be called at any time to refresh the cached fix from the best enabled
 * provider.
 */
package com.bririrex.app.sdk.location.gps;

import android.content.Context;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import java.util.Iterator;

/**
 * gps定位相关的监听器
 */
public class GpsLocationListener  implements GpsStatus.Listener,LocationListener {
	private LocationManager locationManager;
	private Location lastLocation;
	/**
	 * Set only in the constructor.
	 */
	private boolean gpsEnabled;

	public GpsLocationListener(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		//获取GPS状态
		gpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
		getLastLocation();
	}

	/**
	 * Builds the criteria used to pick a provider: fine accuracy, low power and no cost, with
	 * altitude, bearing and speed required only as the flags ask.
	 */
	private Criteria createCriteria(boolean speed,boolean bearing,boolean altitude){
		Criteria criteria = new Criteria();
		//设置水平方向精度
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		//设置低功耗
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		//设置不允许产生资费
		criteria.setCostAllowed(false);
		//要求海拔
		criteria.setAltitudeRequired(altitude);
		//要求方向
		criteria.setBearingRequired(bearing);
		//要求速度
		criteria.setSpeedRequired(speed);
		return criteria;
	}

	/** Registers with the location service for GPS fixes. */
	public void register() {
		// 1000 ms minimum interval and 0 m minimum distance, so any fix at least a second apart is
		// delivered; callbacks go to the calling thread's Looper, which must exist.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
	}

	/**
	 * Keeps the previous value when no enabled provider matches, so this returns null until some
	 * provider has yielded a known location.
	 */
	public Location getLastLocation(){
		String provider = locationManager.getBestProvider(createCriteria(false, false, false), true);
		if(!StringUtils.isEmpty(provider))
			lastLocation = locationManager.getLastKnownLocation(provider);
		return lastLocation;
	}

	@Override
	public void onGpsStatusChanged(int type) {
		switch (type) {
		case GpsStatus.GPS_EVENT_FIRST_FIX:
			Logger.debug("LocationStatusMgr", "第一次定位");
			break;
		case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
			Logger.debug("LocationStatusMgr", "卫星状态改变");
			// 获取卫星颗数的默认最大值
			GpsStatus gpsStatus = locationManager.getGpsStatus(null);
			int maxSatellites = gpsStatus.getMaxSatellites();
			// 创建一个迭代器保存所有卫星
			Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
			int count = 0;
			// Walks the satellite list counting entries, with maxSatellites as the bound on the
			// loop.
			while (iters.hasNext() && count <= maxSatellites) {
				iters.next();
				count++;
			}
			Logger.debug("LocationStatusMgr", "搜索到：" + count + "颗卫星");
			break;
		case GpsStatus.GPS_EVENT_STARTED:
			Logger.debug("LocationStatusMgr", "定位启动");
			break;
		case GpsStatus.GPS_EVENT_STOPPED:
			Logger.debug("LocationStatusMgr", "定位结束");
			break;
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		Logger.debug("LocationStatusMgr", "时间："+location.getTime());
		Logger.debug("LocationStatusMgr", "经度："+location.getLongitude());
		Logger.debug("LocationStatusMgr", "纬度："+location.getLatitude());
		Logger.debug("LocationStatusMgr", "海拔："+location.getAltitude());
	}

	@Override
	public void onProviderDisabled(String provider) {
		Logger.debug("LocationStatusMgr", "onProviderDisabled "+provider);
	}

	@Override
	public void onProviderEnabled(String provider) {
		Logger.debug("LocationStatusMgr", "onProviderEnabled "+provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		switch(status) {
		case LocationProvider.AVAILABLE://当前GPS使用可见的状态
			Logger.debug("LocationStatusMgr", "当前GPS状态为可见状态");
			break;
		case LocationProvider.OUT_OF_SERVICE://当前GPS状态为服务区外状态
			Logger.debug("LocationStatusMgr", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE://当前GPS状态为暂停服务状态
			Logger.debug("LocationStatusMgr", "当前GPS状态为暂停服务状态");
			break;
		}
	}
}
