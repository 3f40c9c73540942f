/*
 * Lists people from a paged query whose id and type come from the fragment arguments, in a
 * MyRefreshListView with pull-to-refresh and load-more. onRefresh sets currentPage to 0 and
 * requests page 1. onLoadMore requests currentPage + 1 only while fewer items are held than total.
 * onWebResult replaces the list for a first page, appends otherwise, advances currentPage and
 * closes both indicators. Tapping a row opens that person's profile.
 */
package com.galderio.app.wcl.friends;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.FriendsListBean;
import com.galderio.app.wcl.bean.FriendsListData;
import com.galderio.app.wcl.circle.WeiboPersonBaseFragment;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragment;
import com.my.base.BaseFragmentActivity;
import com.my.utils.WebTaskCallback;
import com.suncco.view.MyRefreshListView;

/**
 * 人员列表：参数 id、type（如 companyPersonList 时 id 为企业编码），分页，点击打开个人主页
 */
public class FriendsBaseFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, WebTaskCallback, MyRefreshListView.OnRefreshListener, MyRefreshListView.OnLoadMoreListener {
	private static final int HANDLER_LIST_RESULT = 11;

	BaseFragmentActivity mContext;
	MyRefreshListView mListView;
	FriendsListBean mListBean;
	ListAdapter mListAdapter;
	/**
	 * Pages already loaded. onWebResult also uses it to decide whether a reply replaces or extends
	 * the list.
	 */
	int currentPage = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = (BaseFragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_list_layout_width_title, container, false);
		setTitle("员工列表");
		setTitleLeftButton(this);
		mListView = (MyRefreshListView) mView.findViewById(R.id.list_listview);
		mListView.setonRefreshListener(this);
		mListView.setonLoadMoreListener(this);
		mListView.setOnItemClickListener(this);
		mListAdapter = new ListAdapter();
		mListView.setAdapter(mListAdapter);
		// The first load follows the same path as a pull-to-refresh.
		onRefresh();
		return mView;
	}

	private void getList() {
		// Example: with currentPage 2 this requests page 3.
		HttpMethods.WeiboFriendsList(mContext, getArguments().getString("id"), getArguments().getString("type"), currentPage + 1, this, HANDLER_LIST_RESULT);
	}

	// FriendsListBean.hasMore() 总是 false，按已取条数与 total 判断
	private boolean hasMore() {
		// Example: total 23 with 20 held gives true, and 23 held gives false. Before any reply it
		// is false.
		return mListBean != null && mListBean.list.size() < mListBean.total;
	}

	private void listComplete() {
		mListView.onRefreshComplete();
		// Passing hasMore tells the list whether to keep offering load-more after this batch.
		mListView.onLoadMoreComplete(hasMore());
	}

	@Override
	public void onRefresh() {
		currentPage = 0;
		getList();
	}

	@Override
	public void onLoadMore() {
		// With nothing left to fetch, the indicator is still closed so the list does not remain in
		// its loading state.
		if (hasMore())
			getList();
		else
			listComplete();
	}

	@Override
	public void onClick(View v) {
		if (!mContext.onPopBack())
			mContext.finish();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		// 位置 0 是刷新头
		Bundle bundle = new Bundle();
		// Example: the first person sits at list position 1, which is adapter index 0.
		bundle.putString("id", mListAdapter.getItem(position - 1).ID);
		// Opens WeiboPersonBaseFragment with "id" in its arguments, which it reads in
		// onCreateView.
		BaseFragmentActivity.toFragment(mContext, WeiboPersonBaseFragment.class, bundle);
	}

	@Override
	public void onWebResult(Object obj, int what) {
		FriendsListBean bean = (FriendsListBean) obj;
		// A refresh sets currentPage to 0 before requesting, so its reply replaces all items
		// instead of being appended after the old ones.
		if (currentPage == 0)
			mListBean = bean;
		else
			mListBean.addListBean(bean);
		currentPage++;
		mListAdapter.notifyDataSetChanged();
		listComplete();
	}

	@Override
	public void onWebTaskCancel() {
		listComplete();
	}

	@Override
	public void onWebTaskNetError(int what) {
		BaseApp.showToast(R.string.app_net_exc);
		// Errors and cancels leave currentPage as it is, so the next load retries the same page.
		listComplete();
	}

	class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mListBean == null ? 0 : mListBean.list.size();
		}

		@Override
		public FriendsListData getItem(int position) {
			return mListBean.list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(mContext).inflate(R.layout.friends_list_item, parent, false);
			FriendsListData data = getItem(position);
			((TextView) convertView.findViewById(R.id.friends_item_name)).setText(data.NAME);
			((TextView) convertView.findViewById(R.id.friends_item_sign)).setText(data.SIGN_STR);
			BaseActivity.imageLoader.displayImage(data.HEAD_ICON, (ImageView) convertView.findViewById(R.id.friends_item_photo), BaseActivity.defautOptions, BaseActivity.defautDisplaylitener);
			return convertView;
		}
	}
}
