/*
 * Builds a plain-text share intent from content and a URL, both set through chained setters, and
 * opens the system chooser titled "分享到".
 */
package com.galderio.app.wcl.other;

import android.content.Context;
import android.content.Intent;

/**
 * 分享：交给系统的分享面板
 */
public class UmengShareUtils {
	private final Context mContext;
	private String mContent = "";
	private String mUrl = "";

	public UmengShareUtils(Context context) {
		mContext = context;
	}

	public UmengShareUtils setShareContent(String content) {
		mContent = content;
		return this;
	}

	public UmengShareUtils setShareUrl(String url) {
		mUrl = url;
		return this;
	}

	public void doShare() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, mContent.contains(mUrl) ? mContent : mContent + " " + mUrl);
		mContext.startActivity(Intent.createChooser(send, "分享到"));
	}
}
