/*
 * Provides only a factory that instantiates a support Fragment subclass with no view or logic of
 * its own.
 */
package com.galderio.app.wcl.circle;

import android.support.v4.app.Fragment;

import com.my.base.BaseActivity;

/**
 * 说说列表：当前没有界面显示它
 */
public class WeiboListFragment extends Fragment {
	public static WeiboListFragment newInstance(BaseActivity context) {
		return (WeiboListFragment) Fragment.instantiate(context, WeiboListFragment.class.getName());
	}
}
