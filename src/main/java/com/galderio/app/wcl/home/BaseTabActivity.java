/*
 * Hosts the three bottom tabs, each an activity launched from an Intent, with three buttons acting
 * as the tab indicators. The "index" extra of the launching Intent, or of any later one, picks the
 * tab, and every tab change updates which button appears selected. On creation with no cached
 * login, it logs in with the default account and saves the result only when the code is OK.
 */
package com.galderio.app.wcl.home;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.nearby.NearByBaseActivity;
import com.galderio.app.wcl.user.LoginBean;
import com.my.base.Constans;
import com.my.utils.WebTaskCallback;

/**
 * 启动界面：底部三个 Tab（首页、推荐、附近），Intent 的 index 选择 Tab
 */
public class BaseTabActivity extends TabActivity implements View.OnClickListener, TabHost.OnTabChangeListener, WebTaskCallback {
	static final int WEB_LOGIN = 11;

	TabHost mTabHost;
	public Button mMainTabBut1;
	Button mMainTabBut2, mMainTabBut3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_tab_activity);
		// 恢复登录状态，没有则用默认账号登录
		if (LoginBean.getFromCache() == null) {
			// The login runs alongside tab setup, and its network errors and cancels are ignored
			// by the empty callbacks.
			HttpMethods.UserLogin(this, Constans.DEFAULTNAME, Constans.DEFAULTPW, this, WEB_LOGIN);
		}
		mTabHost = getTabHost();
		mTabHost.addTab(mTabHost.newTabSpec("home").setIndicator("首页").setContent(new Intent(this, HomeWebActivity.class)));
		mTabHost.addTab(mTabHost.newTabSpec("recommend").setIndicator("推荐").setContent(new Intent(this, HomeBaseActivity.class)));
		mTabHost.addTab(mTabHost.newTabSpec("nearby").setIndicator("附近").setContent(new Intent(this, NearByBaseActivity.class)));
		mTabHost.setOnTabChangedListener(this);
		mMainTabBut1 = (Button) findViewById(R.id.main_tab_but1);
		mMainTabBut2 = (Button) findViewById(R.id.main_tab_but2);
		mMainTabBut3 = (Button) findViewById(R.id.main_tab_but3);
		mMainTabBut1.setOnClickListener(this);
		mMainTabBut2.setOnClickListener(this);
		mMainTabBut3.setOnClickListener(this);
		showTab(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that later getIntent calls see the newest extras.
		setIntent(intent);
		showTab(intent);
	}

	private void showTab(Intent intent) {
		// A missing "index" falls back to the first tab.
		mTabHost.setCurrentTab(intent.getIntExtra("index", 0));
		// Called directly because setCurrentTab does not notify the listener when the index is
		// unchanged, as can happen on the first call.
		onTabChanged(mTabHost.getCurrentTabTag());
	}

	@Override
	public void onClick(View v) {
		if (v == mMainTabBut1) {
			mTabHost.setCurrentTab(0);
		} else if (v == mMainTabBut2) {
			mTabHost.setCurrentTab(1);
		} else {
			// Any other view, including mMainTabBut3, selects the third tab.
			mTabHost.setCurrentTab(2);
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		int current = mTabHost.getCurrentTab();
		// Exactly one button is selected, matching the current tab index 0 to 2.
		mMainTabBut1.setSelected(current == 0);
		mMainTabBut2.setSelected(current == 1);
		mMainTabBut3.setSelected(current == 2);
	}

	@Override
	public void onWebResult(Object obj, int what) {
		LoginBean bean = (LoginBean) obj;
		if (bean.isCodeOk()) {
			bean.save();
		}
	}

	@Override
	public void onWebTaskNetError(int what) {
	}

	@Override
	public void onWebTaskCancel() {
	}
}
