/*
 * Reads this app's version code and name from PackageManager and the device model from Build. When
 * the package info can't be fetched, the helpers fall back to 0 and "" instead of throwing.
 */
package com.my.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public class SystemParamsUtils {

	public static int getAPPVersonCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getAppVersonName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? "" : info.versionName;
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flags 0 asks only for the basic PackageInfo, which already carries versionCode and
			// versionName.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}
}
