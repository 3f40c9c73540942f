/*
 * Shows a local HTML page of trade categories in a WebView and turns a tapped link into a filtered
 * shop list. MyWebViewClient stops every link from loading and passes its URL to onPageStarted.
 * There, a six-character code is cut from the URL and mapped to a trade name. A NearbyBaseFragment
 * for that code then replaces this fragment in R.id.content. The view is built once in onCreate,
 * which relies on onAttach having stored the host activity first. Back presses are handed to the
 * first tab button of the parent tab activity.
 */
package com.galderio.app.wcl.nearby;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.home.BaseTabActivity;
import com.galderio.app.wcl.sinterface.SwitchFragment;
import com.my.base.BaseActivity;
import com.my.base.BaseFragment;
import com.my.base.BaseFragmentActivity;

public class CategoryFragment extends BaseFragment implements SwitchFragment {
	WebView mWebView;
	private BaseFragmentActivity mContext;
	
	/**
	 * Fragment.instantiate creates the fragment by class name with no argument Bundle, so nothing
	 * is passed to it here.
	 */
	public static CategoryFragment newInstance(BaseActivity context) {
		return (CategoryFragment) Fragment.instantiate(context,CategoryFragment.class.getName());
	}
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a BaseFragmentActivity or this cast throws, and onCreate needs this
		// field to inflate the layout.
		mContext = (BaseFragmentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated in onCreate rather than onCreateView, so one WebView and its
		// loaded page belong to this fragment instance and onCreateView only hands it back.
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.nearby_web_activity, null, false);
		initView();
		initDara();
	}

	private void initView() {
		setTitle("行业分类");
		mWebView = (WebView) mView.findViewById(R.id.about_webview);
		WebSettings mWebSettings = mWebView.getSettings();
		mWebSettings.setDefaultTextEncodingName("UTF-8");
		mWebSettings.setLoadWithOverviewMode(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.setSaveEnabled(true);
		// 使页面获得焦点
        mWebView.requestFocus();
		 // Without this client, tapped links would load normally instead of being caught in
		 // shouldOverrideUrlLoading.
		 mWebView.setWebViewClient(new MyWebViewClient());
	}
	
    private void initDara() {
    	// This exact URL is also compared in onPageStarted, so the first page load does not open a
    	// shop list.
    	mWebView.loadUrl("file:///android_asset/home/category.html");
     }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return mView;
	}
	
	/**
	 * The container whose fragment is replaced, both on a category tap and in switchFragment.
	 */
	int content = R.id.content;
	@Override
	public boolean onBackPressed() {	 
		// getParent() is the activity that embeds this one, and it must be a BaseTabActivity.
		// Clicking its first tab button switches tabs, and returning true marks the back press as
		// handled.
		BaseTabActivity tabActivity = (BaseTabActivity) mContext.getParent();  
		tabActivity.mMainTabBut1.performClick(); 
		return true;
	}
	
	@SuppressLint("NewApi")
	class MyWebViewClient extends WebViewClient{
		private NearbyBaseFragment nearbyBaseFragment;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A link is not loaded, so this page stays, and no outside browser is asked: it goes
			// straight to onPageStarted, where the category is read.
			onPageStarted(view, url, null);
			 return true;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		} 
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) { 
			super.onPageStarted(view, url, favicon);
			// The URL must hold an "=" followed by at least six characters, or the indexing below
			// throws. Example: "…?code=101003" gives split[1] "101003", code "101003", and index
			// "003", which is the third trade name.
			String[] split = url.split("=");
			// The asset page's own load also arrives here, so it is skipped.
			if(!url.equals("file:///android_asset/home/category.html")){
					 String code = split[1].substring(0,6);	
					 String index =   (String) code.subSequence(3, 6);
					 // Stays null for any index outside 001 to 012. The ifs are independent, but
					 // at most one can match.
					 String trade = null;
					 if(index.equals("001")){
						 trade = "文化金融";
					 }if(index.equals("002")){
						 trade = "创意园区";
					 }if(index.equals("003")){
						 trade = "演出团体";
					 }if(index.equals("004")){
						 trade = "动漫影视";
					 }if(index.equals("005")){
						 trade = "策划咨询";
					 }if(index.equals("006")){
						 trade = "信息技术";
					 }if(index.equals("007")){
						 trade = "多媒体";
					 }if(index.equals("008")){
						 trade = "艺术";
					 }if(index.equals("009")){
						 trade = "广告";
					 }if(index.equals("010")){
						 trade = "商业";
					 }if(index.equals("011")){
						 trade = "科技";
					 }if(index.equals("012")){
						 trade = "其他";
					 }
					// The transaction is added to the back stack so a system back pop returns to
					// this category page. Flag 1 tells NearbyBaseFragment to come back to a new
					// CategoryFragment.
					FragmentTransaction transaction = getFragmentManager().beginTransaction();   
					nearbyBaseFragment = NearbyBaseFragment.newInstance(mContext,code,trade,CategoryFragment.this,1);
				    transaction = transaction.replace(content, nearbyBaseFragment);
					transaction.addToBackStack(null);
					transaction.commit();
			}
		}
		
		@SuppressLint("NewApi")
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			 
			super.onReceivedSslError(view, handler, error);
		}
		
	}

	/**
	 * Replaces the content container with f and adds nothing to the back stack.
	 */
	@Override
	public void switchFragment(Fragment f) {
		 getFragmentManager().beginTransaction().replace(content, f).commit();
	}

	@Override
	public void switchFragment() {
		
	}
	
}
