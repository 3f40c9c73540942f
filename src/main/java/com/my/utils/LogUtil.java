/*
 * Logs info and error messages under the tag "wcl" only while Constans.DEBUG is true; appending ""
 * lets a null message log as "null".
 */
package com.my.utils;

import android.util.Log;

import com.my.base.Constans;

public class LogUtil {
	private static final String TAG = "wcl";

	public static void i(String msg) {
		if (Constans.DEBUG)
			Log.i(TAG, msg + "");
	}

	public static void e(String msg) {
		if (Constans.DEBUG)
			Log.e(TAG, msg + "");
	}
}
