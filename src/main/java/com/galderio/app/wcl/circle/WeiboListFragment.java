package com.galderio.app.wcl.circle;

import android.support.v4.app.Fragment;

import com.my.base.BaseActivity;

// SKELETON: to be written
public class WeiboListFragment extends Fragment {
	public static WeiboListFragment newInstance(BaseActivity context) {
		return (WeiboListFragment) Fragment.instantiate(context, WeiboListFragment.class.getName());
	}
}
