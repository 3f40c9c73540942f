/*
 * Thin wrappers that launch system activities: a viewer for a URL and the dialer prefilled with a
 * number. ACTION_DIAL only opens the dialer and does not place the call.
 */
package com.my.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {
	/** 外部浏览器打开网址 */
	public static void ViewUrl(Context context, String url) {
		// startActivity throws ActivityNotFoundException if no installed app handles the URL.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** 拨号 */
	public static void call(Context context, String number) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}
}
