/*
 * Hosts a WebView that opens on the bundled home page asset, and on creation overwrites the stored
 * city with the defaults. MyWebViewClient passes each link to HomeDataListData.intentTo and loads
 * it in the same view only when that returns false. The loading dialog opens on each page start
 * and closes on finish. The back key steps back through web history, closing the dialog first if
 * it is showing. The title-left button returns to the home page and sets clearHistory so the next
 * finished load empties the history.
 */
package com.galderio.app.wcl.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeDataListData;
import com.galderio.app.wcl.citychoose.CityListDate;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.suncco.view.LoadingProgressDialog;

/**
 * 首页
 */
public class HomeWebActivity extends BaseActivity implements View.OnClickListener {
	
	WebView mWebView;
	LoadingProgressDialog myProgressDialog;
	boolean clearHistory;//回到首页后，首页加载完成时清除历史
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_web_acvitity);
		setTitle("智慧文创联");
		setTitleLeftText("首页", this);
		initViews();
		initData();
	}
	
	private void initViews(){
		myProgressDialog = new LoadingProgressDialog(mContext);
		// The layout must contain about_webview as a WebView.
		this.mWebView = (WebView) findViewById(R.id.about_webview);// 获取WebView实例
		WebSettings mWebSettings = mWebView.getSettings();
		mWebSettings.setDefaultTextEncodingName("UTF-8");
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		this.mWebView.getSettings().setJavaScriptEnabled(true);// 允许JavaScript执行
		// A 20 percent initial scale combined with the overview mode above and the wide viewport below.
		this.mWebView.setInitialScale(20);
		this.mWebView.getSettings().setUseWideViewPort(true);
		this.mWebView.getSettings().setAppCacheEnabled(true);// 使用缓存
		this.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格
		this.mWebView.setSaveEnabled(true);
		this.mWebView.requestFocus(); // 取得焦点
		this.mWebView.setWebViewClient(new MyWebViewClient());
	}
	private void initData(){
		// Page bundled in the app's assets under home/index.html.
		this.mWebView.loadUrl("file:///android_asset/home/index.html");// 显示文件首页
		
		// Runs on every creation, replacing any city chosen earlier with the INIT_ defaults and
		// saving it.
		CityListDate defaultCityData = new CityListDate();
		defaultCityData.cityname = CityListDate.INIT_CITY_NAME;
		defaultCityData.id = CityListDate.INIT_AREAID;
		defaultCityData.areaid = CityListDate.INIT_AREAID;
		BaseApp.sCityData = defaultCityData;
		BaseApp.sCityData.save();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled, not repeats, and only when the WebView has
		// history. Otherwise the activity's own back handling runs.
		if (this.mWebView.canGoBack() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// A back press while a page is loading only closes the dialog. The next press
			// navigates back.
			if(this.myProgressDialog.isShowing()){
				this.myProgressDialog.dismiss();
			}else{
				this.mWebView.goBack();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@SuppressLint("NewApi")
	class MyWebViewClient extends WebViewClient {
		String loginCookie;
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true keeps the WebView from loading the URL itself. URLs that intentTo
			// does not handle are loaded here explicitly.
			if(!HomeDataListData.intentTo(mContext, url)){
				mWebView.loadUrl(url);
			}
			return true;
		}

		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Reset here so only the first load that finishes after returning home wipes the
			// history.
			if (clearHistory) {
				clearHistory = false;
				view.clearHistory();
			}
			
			if(myProgressDialog != null){
				myProgressDialog.dismiss();
			}
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			
			// Skipped while the activity is finishing, because showing a dialog on a finishing
			// activity's window can fail.
			if(myProgressDialog != null && !myProgressDialog.isShowing() && !isFinishing()){
				myProgressDialog.show();
			}
		}
		
		@SuppressLint("NewApi")
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
			super.onReceivedSslError(view, handler, error);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_title_left_text:
			// The title-left button returns to the bundled home page and clears the back history
			// once that page has loaded (a clear before then would keep the page being left).
			this.mWebView.loadUrl("file:///android_asset/home/index.html");
			clearHistory = true;
			break;
		case R.id.base_btn_right:
			// Reloads whatever page is current, not necessarily the home page.
			this.mWebView.reload();
			break;
		default:
			break;
		}
	}
}
