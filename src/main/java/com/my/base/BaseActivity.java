/*
 * Base activity holding the app-wide image-loading setup and helpers for the shared title bar. The
 * helpers look up title views in the current content view and do nothing when the layout lacks
 * them, so they take effect only after setContentView. imageLoader, defautOptions and
 * defautDisplaylitener are static and reused by adapters and popups across the app.
 */
package com.my.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * 所有界面的基类，标题栏与 BaseFragment 相同
 */
public class BaseActivity extends FragmentActivity {
	/**
	 * The loader is only usable after BaseApp.onCreate has called init on this same singleton.
	 */
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One default image covers loading, an empty URI and failure, and results are cached in memory
	 * and on disk.
	 */
	public static DisplayImageOptions defautOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_img)
			.showImageForEmptyUri(R.drawable.default_img)
			.showImageOnFail(R.drawable.default_img)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.build();
	public static ImageLoadingListener defautDisplaylitener = new AnimateFirstDisplayListener();

	protected BaseActivity mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Gives subclasses a typed reference to this activity.
		mContext = this;
	}

	public void setTitle(String titleStr) {
		TextView title = (TextView) findViewById(R.id.base_title_text);
		if (title != null) {
			title.setVisibility(View.VISIBLE);
			title.setText(titleStr);
			// Layouts that contain base_title_text must also contain base_title_logo_zone, which
			// is hidden in favour of the text title.
			findViewById(R.id.base_title_logo_zone).setVisibility(View.GONE);
		}
	}

	public void setTitleLeftButton(OnClickListener onClickListener) {
		View viewBtn = findViewById(R.id.base_btn_back);
		if (viewBtn != null) {
			viewBtn.setOnClickListener(onClickListener);
			viewBtn.setVisibility(View.VISIBLE);
		}
	}

	public void setTitleLeftText(String text, OnClickListener onClickListener) {
		TextView leftTxt = (TextView) findViewById(R.id.base_title_left_text);
		if (leftTxt != null) {
			leftTxt.setText(text);
			leftTxt.setVisibility(View.VISIBLE);
			leftTxt.setOnClickListener(onClickListener);
		}
	}
}
