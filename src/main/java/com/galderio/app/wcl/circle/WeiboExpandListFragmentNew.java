package com.galderio.app.wcl.circle;

import android.support.v4.app.Fragment;

import com.my.base.BaseActivity;

// SKELETON: to be written
public class WeiboExpandListFragmentNew extends Fragment {
	public static WeiboExpandListFragmentNew newInstance(BaseActivity context, int mode, String id) {
		return (WeiboExpandListFragmentNew) Fragment.instantiate(context, WeiboExpandListFragmentNew.class.getName());
	}
}
