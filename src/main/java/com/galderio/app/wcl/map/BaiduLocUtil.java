/*
 * Gets the device position from LocationManager. starLocation seeds the static mLocation with each
 * enabled provider's last known fix, then asks each provider for one fresh update, and every
 * callback overwrites the value. mLocation is shared across instances, and the latest report wins
 * whichever provider sent it.
 */
package com.galderio.app.wcl.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.my.utils.LogUtil;

/**
 * 定位：用系统 LocationManager 取当前位置，保存在 mLocation
 */
public class BaiduLocUtil implements LocationListener {
	public static Location mLocation;
	private final LocationManager mManager;

	public BaiduLocUtil(Context context) {
		mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void starLocation() {
		try {
			for (String provider : mManager.getProviders(true)) {
				Location last = mManager.getLastKnownLocation(provider);
				if (last != null) {
					onLocationChanged(last);
				}
				// A null looper makes callbacks arrive on the calling thread's looper, so this
				// must be called from a thread that has one, such as the main thread.
				mManager.requestSingleUpdate(provider, this, null);
			}
		} catch (SecurityException e) {
			// Without location permission the error is only logged, and mLocation keeps its
			// previous value.
			LogUtil.e("location denied " + e);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		mLocation = location;
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
