/*
 * Opens the app's private preferences file named "wcl" and keeps the handle in mPreferences for
 * use within the package.
 */
package com.my.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
	SharedPreferences mPreferences;

	public MySharedPreferences(Context context) {
		mPreferences = context.getSharedPreferences("wcl", Context.MODE_PRIVATE);
	}
}
