/*
 * Shows a web page inside the app. toWebView passes the URL and title as intent extras, and
 * onCreate reads them back to set the title and load the page. JavaScript is enabled, and the
 * plain WebViewClient keeps link navigation inside this WebView, so the back key can walk the page
 * history before closing the screen.
 */
package com.galderio.app.wcl.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galderio.app.wcl.R;
import com.my.base.BaseActivity;

/**
 * 应用内网页
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {
	WebView mWebView;

	public static void toWebView(Context context, String url, String title) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		// Appending "" turns a missing title extra into the text "null" instead of passing null.
		setTitle(getIntent().getStringExtra("title") + "");
		setTitleLeftButton(this);
		mWebView = (WebView) findViewById(R.id.about_webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		// The only view wired to this listener is the title back button, which closes the screen
		// at once without walking the page history.
		finish();
	}

	@Override
	public void onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
