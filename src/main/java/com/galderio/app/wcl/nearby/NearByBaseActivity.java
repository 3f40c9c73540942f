/*
 * Hosts the nearby tab. On creation it builds a location helper and shows a CategoryFragment
 * through initFragment. Each resume restarts location. If another screen has put a category into
 * the static newData, resume also opens a NearbyBaseFragment preset to that category.
 */
package com.galderio.app.wcl.nearby;

import android.os.Bundle;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeDataListData;
import com.galderio.app.wcl.map.BaiduLocUtil;
import com.my.base.BaseFragmentActivity;

/**
 * 附近Tab Activity
 */
public class NearByBaseActivity extends BaseFragmentActivity {
	CategoryFragment mCateFragment;
	BaiduLocUtil mBaiduLocUtil;
	/**
	 * Static hand-off from other screens. onResume reads it and clears it, so each value opens the
	 * list only once.
	 */
	public static HomeDataListData newData;
	NearbyBaseFragment mFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaiduLocUtil = new BaiduLocUtil(mContext);
		mCateFragment = CategoryFragment.newInstance(mContext);
		initFragment(mCateFragment);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 定位
		if (mBaiduLocUtil != null) {
			mBaiduLocUtil.starLocation();
		}
		if (newData != null) {
			mFragment = NearbyBaseFragment.newInstance(mContext, newData.trade_code, newData.trade_name, mCateFragment, 1);
			getSupportFragmentManager().beginTransaction().replace(R.id.content, mFragment).addToBackStack(null).commit();
			// Runs the transaction now, so the new fragment's onCreate has built its list fragment
			// before setNewCate uses it.
			getSupportFragmentManager().executePendingTransactions();
			mFragment.setNewCate(newData.trade_name, newData.trade_code);
			newData = null;
		}
	}
}
