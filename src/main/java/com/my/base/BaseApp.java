/*
 * Application subclass that keeps itself in a static so showToast works from anywhere. It also
 * records the screen width in pixels and initializes the shared ImageLoader with its default
 * configuration. sCityData starts null, and nothing here sets it.
 */
package com.my.base;

import android.app.Application;
import android.widget.Toast;

import com.galderio.app.wcl.citychoose.CityListDate;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：保存当前城市、屏幕宽度，初始化图片加载器
 */
public class BaseApp extends Application {
	private static BaseApp sInstance;
	public static CityListDate sCityData;
	public static int sScreenWidth;

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		sScreenWidth = getResources().getDisplayMetrics().widthPixels;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static void showToast(String msg) {
		// Uses the application context, so toasts work without an activity, but only after
		// onCreate has run.
		Toast.makeText(sInstance, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(int resId) {
		// Resolves the string resource, then delegates to the text overload.
		showToast(sInstance.getString(resId));
	}
}
