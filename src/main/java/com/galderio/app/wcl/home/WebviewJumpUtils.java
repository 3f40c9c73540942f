/*
 * Reports whether a URL starts with the PREFIX marker.
 */
package com.galderio.app.wcl.home;

//检测点击事件页面跳转
public class WebviewJumpUtils {
	
	static final String PREFIX = "@swordorder:";
	
	public static boolean intentTo(String url) {
		return url.startsWith(PREFIX);
	}
	
}
