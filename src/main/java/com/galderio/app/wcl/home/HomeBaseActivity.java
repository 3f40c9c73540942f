/*
 * Hosts the recommend tab. It sets the layout and title, then adds the column list and hot company
 * fragments into their two containers in a single transaction.
 */
package com.galderio.app.wcl.home;

import android.os.Bundle;

import com.galderio.app.wcl.R;
import com.my.base.BaseFragmentActivity;

/**
 * 推荐 Tab：服务器配置的首页栏目，下面是企业方块
 */
public class HomeBaseActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_base_activity);
		setTitle("推荐");
		getSupportFragmentManager().beginTransaction()
				.add(R.id.home_list_zone, HomeListFragmentNew.newInstance(this))
				.add(R.id.home_hot_zone, HomeHotComFragment.newInstance(this))
				.commit();
	}
}
