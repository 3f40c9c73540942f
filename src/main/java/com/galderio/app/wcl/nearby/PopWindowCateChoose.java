/*
 * Two-level category picker in a focusable popup. The left list shows first-level categories. The
 * right list shows "all" plus the second level of the chosen first category, loaded on demand
 * through onWebResult, which fills the list and checks the previous choice. Tapping a right row
 * reports the pair to the listener. When opened with a current first category, its row is checked
 * and its children come from the passed list or are fetched.
 */
package com.galderio.app.wcl.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeBusListBean;
import com.galderio.app.wcl.bean.HomeBusListData;
import com.my.base.BaseApp;
import com.my.utils.WebTaskCallback;

/**
 * 分类选择弹窗：左边一级分类，右边所选一级的“全部”和二级分类（点一级时请求）
 */
public class PopWindowCateChoose extends PopupWindow implements WebTaskCallback {
	static final int WEB_NEXT_LIST = 11;

	public interface OnCateChooseListener {
		void OnCateChoose(HomeBusListData dataFirst, HomeBusListData data);
	}

	Context mContext;
	HomeBusListBean mFirst, mSecond;
	HomeBusListData mCurrentFirst, mCurrentSecond;
	ListView mListFirst, mListSecond;

	public PopWindowCateChoose(Context context, HomeBusListBean first, HomeBusListData currentFirst, HomeBusListBean second,
			HomeBusListData currentSecond, final OnCateChooseListener listener) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_nearby_cate, null), LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		setOutsideTouchable(true);
		mContext = context;
		mFirst = first;
		mCurrentFirst = currentFirst;
		mCurrentSecond = currentSecond;
		mListFirst = (ListView) getContentView().findViewById(R.id.pop_nearby_first);
		mListSecond = (ListView) getContentView().findViewById(R.id.pop_nearby_second);
		mListFirst.setAdapter(new ArrayAdapter<String>(context, R.layout.pop_nearby_item, names(first, false)));
		mListFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mCurrentFirst = mFirst.list.get(position);
				// Cleared so the old second-level rows cannot be picked while the new ones load.
				mListSecond.setAdapter(null);
				HttpMethods.NearbyComGetNextList(mContext, mCurrentFirst.code, PopWindowCateChoose.this, WEB_NEXT_LIST);
			}
		});
		mListSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 第 0 项“全部”：只选一级
				listener.OnCateChoose(mCurrentFirst, position == 0 ? null : mSecond.list.get(position - 1));
			}
		});
		if (currentFirst != null) {
			for (int i = 0; i < first.list.size(); i++) {
				// Matched by code because the passed item need not be the same instance as the one
				// in the list.
				if (first.list.get(i).code.equals(currentFirst.code)) {
					mListFirst.setItemChecked(i, true);
				}
			}
			if (second != null) {
				// A second-level list that is already available is shown through the same path as
				// a server reply, which also checks currentSecond.
				onWebResult(second, WEB_NEXT_LIST);
			} else {
				HttpMethods.NearbyComGetNextList(mContext, currentFirst.code, this, WEB_NEXT_LIST);
			}
		}
	}

	private static String[] names(HomeBusListBean bean, boolean withAll) {
		// Example: three categories with withAll give an array of length 4, with "all" at index 0
		// and the names at 1 to 3.
		int offset = withAll ? 1 : 0;
		String[] names = new String[bean.list.size() + offset];
		if (withAll) {
			names[0] = "全部";
		}
		for (int i = 0; i < bean.list.size(); i++) {
			names[i + offset] = bean.list.get(i).name;
		}
		return names;
	}

	@Override
	public void onWebResult(Object obj, int what) {
		HomeBusListBean bean = (HomeBusListBean) obj;
		// On a failed code the message is shown and the right list keeps its previous adapter,
		// which is empty after a first-level tap.
		if (!bean.isCodeOk()) {
			BaseApp.showToast(bean.msg);
			return;
		}
		mSecond = bean;
		mListSecond.setAdapter(new ArrayAdapter<String>(mContext, R.layout.pop_nearby_item, names(bean, true)));
		// Row 0 is "all", so it stays checked when mCurrentSecond is null or not found.
		int checked = 0;
		for (int i = 0; i < bean.list.size(); i++) {
			if (mCurrentSecond != null && bean.list.get(i).code.equals(mCurrentSecond.code)) {
				// Shifted by one for the "all" row: a match at bean index 2 checks row 3.
				checked = i + 1;
			}
		}
		mListSecond.setItemChecked(checked, true);
	}

	@Override
	public void onWebTaskNetError(int what) {
		BaseApp.showToast(R.string.app_net_exc);
	}

	@Override
	public void onWebTaskCancel() {
	}
}
