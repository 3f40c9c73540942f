/*
 * Search screen where the user types a keyword and submits it with the button or the keyboard
 * action. The trimmed keyword is handed to an embedded ShopListFragment, which is created lazily
 * on the first non-empty search and added as a child into search_list_zone. Later searches reuse
 * it and only change its keyword, which makes it reload from page one. The host must be a
 * BaseFragmentActivity, because onAttach casts to it.
 */
package com.galderio.app.wcl.nearby;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.my.base.BaseApp;
import com.my.base.BaseFragment;
import com.my.base.BaseFragmentActivity;

/**
 * 商家搜索：按关键字查企业，结果列表同附近商家列表
 */
public class SearchBaseFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
	BaseFragmentActivity mContext;
	EditText mEdit;
	ShopListFragment mListFragment;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = (BaseFragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = LayoutInflater.from(mContext).inflate(R.layout.search_base_fragment, container, false);
		setTitle("搜索");
		setTitleLeftButton(this);
		mEdit = (EditText) mView.findViewById(R.id.search_edit);
		mEdit.setOnEditorActionListener(this);
		mView.findViewById(R.id.search_btn).setOnClickListener(this);
		return mView;
	}

	@Override
	public void onClick(View v) {
		// The back button finishes the whole host activity; the only other view registered here is
		// search_btn, which runs a search.
		if (v.getId() == R.id.base_btn_back) {
			mContext.finish();
		} else {
			search();
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every editor action runs a search, whatever its actionId, and is reported as consumed.
		search();
		return true;
	}

	private void search() {
		String keyword = mEdit.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			BaseApp.showToast("请输入关键字");
			return;
		}
		// On the first search the commit is asynchronous, so the new fragment has no list view yet
		// when setKeyword runs. reload then only stores the keyword, and the fragment's
		// onCreateView performs the first load with it.
		if (mListFragment == null) {
			mListFragment = ShopListFragment.newInstance(mContext, null);
			getChildFragmentManager().beginTransaction().add(R.id.search_list_zone, mListFragment).commit();
		}
		mListFragment.setKeyword(keyword);
	}
}
