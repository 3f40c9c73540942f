/*
 * Base for fragments that share one title-bar layout: a subclass keeps its root view in mView, and
 * the public helpers look up fixed ids in it to show, label and wire the bar's text, buttons and
 * logos. Every helper checks mView and then the looked-up view, so calls made before the root is
 * set, or on layouts lacking that part of the bar, do nothing. The lifecycle overrides only pass
 * through to Fragment, two of them with a log line.
 */
package com.my.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.my.utils.LogUtil;

public abstract class BaseFragment extends Fragment{
	private static final String TAG = BaseFragment.class.getSimpleName();
	/**
	 * Root view the title helpers search; this class never assigns it, so until a subclass does,
	 * each helper returns without effect.
	 */
	public View mView;

	public BaseFragment() {
		super();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.e("onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.e("onCreateView");
		// Returns the superclass result unchanged, so a subclass that wants its own layout must
		// override this.
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	//判断这个fragment在回退键按下时的动作处理,true代表处理过了,false当前fragment不处理
	public boolean onBackPressed(){
		
		return false;
	}
	/**
	* @Description: 设置title的文字
	*/
	public void setTitle(String titleStr) {
		// Showing the text title also hides the logo zone, so the bar shows one or the other;
		// nothing here brings the logo back.
		if (mView != null) {
			TextView title = (TextView) mView.findViewById(R.id.base_title_text);
			if(title!=null){
				title.setVisibility(View.VISIBLE);
				title.setText(titleStr);
				mView.findViewById(R.id.base_title_logo_zone).setVisibility(View.GONE);
			}
		}
	}
	/**
	* @Description: 通过资源id设置title的文字
	*/
	public void setTitle(int titleResId) {
		// getResources needs the fragment attached to an activity, so this overload fails before
		// attach even though the String overload tolerates a null mView.
		String titleStr = getResources().getString(titleResId);
		setTitle(titleStr + "");
	}
	
	/**
	* @Description: title右侧图标按钮
	*/
	public void setTitleRightButton(int drawableRes, OnClickListener onClickListener) {
		if (mView != null) {
			View viewBtn = mView.findViewById(R.id.base_btn_right);
			if(viewBtn!=null){
				// The listener goes on the container while the drawable goes on its child icon, so
				// the whole button area is clickable; the icon child must be an ImageView.
				viewBtn.setOnClickListener(onClickListener);
				((ImageView) mView.findViewById(R.id.base_btn_right_icon)).setImageResource(drawableRes);
				viewBtn.setVisibility(View.VISIBLE);
			}
		}
	}
	public void setTitleLeftButton(int drawableRes, OnClickListener onClickListener) {
		if (mView != null) {
			View viewBtn = mView.findViewById(R.id.base_btn_back);
			if(viewBtn!=null){
				viewBtn.setOnClickListener(onClickListener);
				((ImageView) mView.findViewById(R.id.base_btn_back_icon)).setImageResource(drawableRes);
				viewBtn.setVisibility(View.VISIBLE);
			}
					
		}
	}
	
	/**
	 * Unlike the overload above, this keeps the back icon the layout defines and only sets the
	 * click action and visibility.
	 */
	public void setTitleLeftButton(OnClickListener onClickListener) {
		if (mView != null) {
			View viewBtn = mView.findViewById(R.id.base_btn_back);
			if(viewBtn!=null){
				viewBtn.setOnClickListener(onClickListener);
				viewBtn.setVisibility(View.VISIBLE);
			}
					
		}
	}

	public void setTileLeftText(String text, OnClickListener onClickListener) {
		if (mView != null) {
			TextView leftTxt=(TextView) mView.findViewById(R.id.base_title_left_text);
			if(leftTxt!=null){
				leftTxt.setText(text);
				leftTxt.setVisibility(View.VISIBLE);
				leftTxt.setOnClickListener(onClickListener);
			}
		}
	}
	/**
	 * Only ever makes the logo visible; no helper in this class hides it again.
	 */
	public void setTitleRightLogo() {
		if (mView != null) {
			View viewLogo=mView.findViewById(R.id.base_title_right_logo);
			if(viewLogo!=null){
				viewLogo.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	* @Description: title的右边文字按钮
	*/
	public void setTitleRightText(String titleStr, final OnClickListener listener) {
		if (mView != null) {
			TextView title = (TextView) mView.findViewById(R.id.base_title_right_text);
			if(title!=null){
				title.setVisibility(View.VISIBLE);
				title.setText(titleStr);
				title.setOnClickListener(listener);
			}
		}
	}

	/**
	* @Description: 该title的右边文字按钮（通过资源id设置文字）
	*/
	public void setTitleRightText(int titleResId, final OnClickListener listener) {
		if (mView != null) {
			String titleStr = getResources().getString(titleResId);
			setTitleRightText(titleStr, listener);
		}
	}

	/**
	* @Description: title右边放置选择城市组件
	*/
	public void setTitleRightCityChoose(String text, final OnClickListener listener) {
		if (mView != null) {
			// All three lookups find the same view, which is cast to TextView for the label, so
			// that id must name a TextView or a subclass of it.
			mView.findViewById(R.id.base_title_right_citychoose).setVisibility(View.VISIBLE);
			((TextView) mView.findViewById(R.id.base_title_right_citychoose)).setText(text);
			mView.findViewById(R.id.base_title_right_citychoose).setOnClickListener(listener);
		}

	}
	

}
