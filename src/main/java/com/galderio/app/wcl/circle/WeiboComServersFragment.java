package com.galderio.app.wcl.circle;

import android.support.v4.app.Fragment;

import com.galderio.app.wcl.bean.ComServerInfoDetailBean;
import com.my.base.BaseActivity;

// SKELETON: to be written
public class WeiboComServersFragment extends Fragment {
	public static WeiboComServersFragment newInstance(BaseActivity context, String id, ComServerInfoDetailBean bean) {
		return (WeiboComServersFragment) Fragment.instantiate(context, WeiboComServersFragment.class.getName());
	}
}
