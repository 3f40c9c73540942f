/*
 * Paged list of nearby shops driven by filter state: category ids, distance, sort order, group
 * code and an optional keyword. Every setter stores its value and calls reload, which restarts
 * from page 1 once the view exists; before that, the refresh in onCreateView picks up whatever was
 * stored. Each request passes its page number as the callback's what. onWebResult uses it to
 * decide whether to replace the list (page 1) or append to it, and records it as currentPage for
 * the next load-more. The adapter reads mList directly.
 */
package com.galderio.app.wcl.nearby;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.ShopListBean;
import com.galderio.app.wcl.bean.ShopListData;
import com.galderio.app.wcl.circle.WeiboComBaseFragment;
import com.galderio.app.wcl.utils.Utils;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragment;
import com.my.base.BaseFragmentActivity;
import com.my.utils.WebTaskCallback;
import com.suncco.view.MyRefreshListView;

import java.util.ArrayList;

/**
 * 附近商家列表（分类、距离、排序条件），有关键字时为搜索结果；每次条件改变从第一页重新加载
 */
public class ShopListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		WebTaskCallback, MyRefreshListView.OnRefreshListener, MyRefreshListView.OnLoadMoreListener {
	BaseActivity mContext;
	MyRefreshListView mListView;
	ListAdapter mListAdapter;
	/**
	 * Backing data for ListAdapter; only onWebResult changes it, always followed by
	 * notifyDataSetChanged.
	 */
	ArrayList<ShopListData> mList = new ArrayList<ShopListData>();
	/**
	 * Item count the server reports for the current query; loadComplete compares it with
	 * mList.size().
	 */
	int total;
	/**
	 * Last page that loaded successfully; it starts at 1 and is only advanced by a successful
	 * response.
	 */
	int currentPage = 1;

	public String c_big_types_ids, c_sec_types_ids;
	String tradeCode, keyword, groupCode;
	/**
	 * "0" matches the value the distance popup reports for its "all" entry.
	 */
	String distance = "0";
	String orderType = PopWindowOrderType.strParams[0];

	/**
	 * tradeCode is kept only in the instance field, not in the fragment's arguments Bundle.
	 */
	public static ShopListFragment newInstance(BaseActivity context, String tradeCode) {
		ShopListFragment f = (ShopListFragment) Fragment.instantiate(context, ShopListFragment.class.getName());
		f.tradeCode = tradeCode;
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = (BaseActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = LayoutInflater.from(mContext).inflate(R.layout.nearby_shop_list, container, false);
		mListView = (MyRefreshListView) mView.findViewById(R.id.nearby_shop_listview);
		mListView.setonRefreshListener(this);
		mListView.setonLoadMoreListener(this);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(mListAdapter = new ListAdapter());
		// The first load uses whatever filters the setters stored before the view existed.
		onRefresh();
		return mView;
	}

	public void setC_Cate_types_ids(String big, String sec) {
		c_big_types_ids = big;
		c_sec_types_ids = sec;
		reload();
	}

	public void setDistance(String distance) {
		this.distance = distance;
		reload();
	}

	public void setOrderType(String orderType, String groupCode) {
		this.orderType = orderType;
		this.groupCode = groupCode;
		reload();
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
		reload();
	}

	// 视图建好之前只记下条件，onCreateView 时再加载
	private void reload() {
		if (mListView != null) {
			onRefresh();
		}
	}

	@Override
	public void onRefresh() {
		getList(1);
	}

	@Override
	public void onLoadMore() {
		// Requests the page after the last one loaded; currentPage only moves on success, so a
		// failed load-more asks for the same page again.
		getList(currentPage + 1);
	}

	// 请求的 what 即页码
	private void getList(int page) {
		// Any non-null keyword switches to search mode, and the category, distance and sort
		// filters are then ignored.
		if (keyword != null) {
			HttpMethods.NearByShopListBySearch(mContext, keyword, null, page, this, page);
			return;
		}
		// Second-level ids take precedence, then first-level ids, then the tradeCode from
		// newInstance. For example, big "3" and sec "" give "3", and both empty give tradeCode,
		// which may be null.
		String trade = !TextUtils.isEmpty(c_sec_types_ids) ? c_sec_types_ids
				: !TextUtils.isEmpty(c_big_types_ids) ? c_big_types_ids : tradeCode;
		HttpMethods.NearByShopListByCondition(mContext, distance, trade, orderType, groupCode, page, this, page);
	}

	@Override
	public void onWebResult(Object obj, int what) {
		// The cast assumes both HttpMethods list calls deliver a ShopListBean.
		ShopListBean bean = (ShopListBean) obj;
		if (bean.isCodeOk()) {
			// Page 1 replaces the list and any other page appends to it. For example, with pages 1
			// and 2 shown, a filter change requests page 1 and clears both pages before adding the
			// new items.
			if (what == 1) {
				mList.clear();
			}
			mList.addAll(bean.list);
			total = bean.total;
			currentPage = what;
			mListAdapter.notifyDataSetChanged();
		} else {
			BaseApp.showToast(bean.msg);
		}
		// Runs on success and on a server error alike, so the list's refresh and load-more states
		// are always reset.
		loadComplete();
	}

	private void loadComplete() {
		mListView.onRefreshComplete();
		// Passes whether fewer items are loaded than the server total: 20 loaded of 35 gives true,
		// and 35 of 35 gives false.
		mListView.onLoadMoreComplete(mList.size() < total);
	}

	@Override
	public void onWebTaskNetError(int what) {
		BaseApp.showToast(R.string.app_net_exc);
		loadComplete();
	}

	@Override
	public void onWebTaskCancel() {
		loadComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表位置 0 是刷新头
		Bundle bundle = new Bundle();
		bundle.putString("id", mList.get(position - 1).COMPANY_CODE);
		// The shop's COMPANY_CODE reaches WeiboComBaseFragment under the key "id" in its
		// arguments.
		BaseFragmentActivity.toFragment(mContext, WeiboComBaseFragment.class, bundle);
	}

	class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public ShopListData getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused when offered; every call rebinds the name, the distance
			// label and the logo, so no old content remains.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.nearby_shop_item, parent, false);
			}
			ShopListData data = getItem(position);
			((TextView) convertView.findViewById(R.id.nearby_shop_name)).setText(data.name);
			((TextView) convertView.findViewById(R.id.nearby_shop_distance)).setText(Utils.getDistanceM(data.DISTANCE));
			// The shared options show the default image while loading and on failure, and the
			// shared listener fades in each URL the first time it is shown.
			BaseActivity.imageLoader.displayImage(data.LOGO_PATH, (ImageView) convertView.findViewById(R.id.nearby_shop_logo),
					BaseActivity.defautOptions, BaseActivity.defautDisplaylitener);
			return convertView;
		}
	}
}
