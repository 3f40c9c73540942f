/*
 * Shows a company's service menu. Every direct child of the inflated layout becomes a click
 * target: its tag names a list type and its text becomes the title. A click replaces the content
 * of the host's R.id.content container with the matching list fragment and pushes it on the back
 * stack, so Back returns here. companyCode and companyName are set in newInstance and passed on.
 */
package com.galderio.app.wcl.circle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.ComServerInfoDetailBean;
import com.my.base.BaseActivity;
import com.my.base.BaseFragmentActivity;

/**
 * 企业服务：每种列表一项，点击打开该列表（135 为视频列表）
 */
public class WeiboComServersFragment extends Fragment implements View.OnClickListener {

	BaseFragmentActivity mContext;
	String companyCode;
	String companyName;

	public static WeiboComServersFragment newInstance(BaseActivity context, String id, ComServerInfoDetailBean bean) {
		WeiboComServersFragment f = (WeiboComServersFragment) Fragment.instantiate(context, WeiboComServersFragment.class.getName());
		f.companyCode = id;
		f.companyName = bean.NAME;
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = (BaseFragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.weibo_com_servers_view, container, false);
		// Each child must be a TextView with a String tag, because onClick casts both.
		for (int i = 0; i < view.getChildCount(); i++)
			view.getChildAt(i).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		String listType = (String) v.getTag();
		String title = ((TextView) v).getText().toString();
		Fragment f;
		// Type "135" opens the video list. Every other type opens the info list, which also
		// receives the company name.
		if ("135".equals(listType))
			f = ComVedioListFragment.newInstance(mContext, companyCode, listType, title);
		else
			f = ComServerInfoListFragment.newInstance(mContext, companyCode, listType, title, companyName);
		mContext.getSupportFragmentManager().beginTransaction().replace(R.id.content, f).addToBackStack(null).commit();
	}
}
