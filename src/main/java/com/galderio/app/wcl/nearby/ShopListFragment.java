package com.galderio.app.wcl.nearby;

import android.support.v4.app.Fragment;

import com.my.base.BaseActivity;
import com.my.base.BaseFragment;

// SKELETON: to be written
public class ShopListFragment extends BaseFragment {
	public String c_big_types_ids, c_sec_types_ids;

	public static ShopListFragment newInstance(BaseActivity context, String tradeCode) {
		return (ShopListFragment) Fragment.instantiate(context, ShopListFragment.class.getName());
	}

	public void setC_Cate_types_ids(String big, String sec) {
	}

	public void setDistance(String distance) {
	}

	public void setOrderType(String orderType, String groupCode) {
	}
}
