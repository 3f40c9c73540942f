/*
 * Shows a company's paged list, fetched through HttpMethods.ComServerInfoList, as rows with an
 * image and a title, each opening its link in a web view. currentPage counts the loaded pages, and
 * each request asks for currentPage + 1. A list result either replaces the list when nothing is
 * loaded or is added into the bean the adapter holds, and then currentPage goes up by one.
 * Pull-down and the refresh view restart from page one through resetList and initData, while
 * load-more goes on as long as hasMore is true. A list result, a cancel and a network error each
 * finish in loadComplete, which closes the dialog and both list indicators.
 */
package com.galderio.app.wcl.circle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.ComServerInfoListBean;
import com.galderio.app.wcl.bean.ComServerInfoListData;
import com.galderio.app.wcl.other.WebViewActivity;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragment;
import com.my.base.BaseFragmentActivity;
import com.my.base.Constans;
import com.my.utils.LogUtil;
import com.my.utils.WebTaskCallback;
import com.suncco.view.LoadingProgressDialog;
import com.suncco.view.MyRefreshListView;

/**
 * Implements the MyRefreshListView listeners and the PullToRefreshBase listener, and both pull
 * callbacks lead to the same onRefresh and onLoadMore.
 */
public class ComVedioListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, WebTaskCallback, PullToRefreshBase.OnRefreshListener2<GridView>, MyRefreshListView.OnRefreshListener, MyRefreshListView.OnLoadMoreListener {

	BaseFragmentActivity mContext;

	/**
	 * The request code handed to HttpMethods and matched in onWebResult.
	 */
	private static final int HANDLER_LIST_RESULT = 11;
	private static final int WEB_CARE_RESULT = 12;

	MyRefreshListView mListView;
	ComServerInfoListBean mListBean;
	ListAdapter mListAdapter;
	LoadingProgressDialog mProgress;
	String companyCode;
	String listType;
	String title;

	static final int INIT_PAGE = 0;
	/**
	 * Pages loaded so far. At 0 the next request asks for page 1.
	 */
	int currentPage = INIT_PAGE;
	int totalPage = 0;

	/**
	 * Creates the fragment with no arguments and no list fields set.
	 */
	public static ComVedioListFragment newInstance(BaseActivity context) {
		ComVedioListFragment f = (ComVedioListFragment) Fragment.instantiate(context, ComVedioListFragment.class.getName());
		return f;
	}

	/**
	 * Fills the fields, and the arguments Bundle that initData reads when the fragment is recreated
	 * without them.
	 */
	public static ComVedioListFragment newInstance(BaseActivity context, String id,String listType,String title) {
		Bundle args = new Bundle();
		args.putString("code", id);
		args.putString("listtype", listType);
		args.putString("title", title);
		ComVedioListFragment f = (ComVedioListFragment) Fragment.instantiate(context, ComVedioListFragment.class.getName(), args);
		f.companyCode = id;
		f.listType = listType;
		f.title = title;
		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a BaseFragmentActivity. mContext serves inflation, the
		// dialog, the request and navigation.
		mContext = (BaseFragmentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = LayoutInflater.from(mContext).inflate(R.layout.fragment_list_layout_width_title, null, false);
		initViews();
		// The request is posted after Constans.INIT_DATA_DELAY, so the view is shown before
		// loading starts.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				initData();
			}
		}, Constans.INIT_DATA_DELAY);
		return mView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void initViews() {
		mProgress = new LoadingProgressDialog(mContext);
		mListView = (MyRefreshListView) mView.findViewById(R.id.list_listview);
		mListView.setonRefreshListener(this);
		mListView.setonLoadMoreListener(this);
		mListView.setOnItemClickListener(this);
		mView.findViewById(R.id.refresh_view).setOnClickListener(this);
		// Default title, replaced when a non-empty title was passed. Fields filled only from the
		// arguments arrive later in initData, so in that case the default remains.
		setTitle("企业视频");
		if(!TextUtils.isEmpty(title))
			setTitle(title);
		setTitleLeftButton(this);

	}

	private void initData() {
		// An empty companyCode means newInstance did not set the fields on this instance, so they
		// are read from the arguments bundle.
		if(TextUtils.isEmpty(companyCode)){
			Bundle extras = getArguments();
			companyCode = extras.getString("code");
			listType = extras.getString("listtype");
			title = extras.getString("title");
			
		}

		getList();  //获取列表
	}

	//请求列表接口
	private void getList() {
		// The dialog is shown only for the first page or an empty list. Later pages use the list's
		// load-more indicator.
		if (currentPage == INIT_PAGE || mListAdapter == null || mListAdapter.getCount() == 0)
			mProgress.show();

		// Request pages are one-based, so currentPage 0 asks for page 1.
		HttpMethods.ComServerInfoList(mContext, companyCode, listType, currentPage+1, ComVedioListFragment.this, HANDLER_LIST_RESULT);
	}

	private void setListView() {
		// The adapter holds a reference to mListBean. A null bean gives zero rows, which resetList
		// uses to empty the list.
		mListAdapter = new ListAdapter(mListBean);
		mListView.setAdapter(mListAdapter);
	}

	private void setEmptyListView() {

	}

	@Override
	public void onRefresh() {
		resetList();
		initData();
		// Indicators close right after the request is sent. onWebResult calls loadComplete again on
		// arrival.
		loadComplete();
	}

	@Override
	public void onLoadMore() {
			// mListBean may be null on page zero, so hasMore is checked only after a page has
			// loaded.
			if (currentPage == INIT_PAGE || mListBean.hasMore())
				getList();
			else {
				BaseApp.showToast("没有更多了");
				loadComplete();
			}
	}

	/**
	 * Called after each outcome and directly by onRefresh. A null bean closes load-more as
	 * finished; otherwise load-more stays enabled while hasMore is true.
	 */
	private void loadComplete() {
		setEmptyListView();
		mListView.onRefreshComplete();
		mProgress.dismiss();
		if (mListBean == null) {
			mListView.onLoadMoreComplete(false);
			return;
		}
		mListView.onLoadMoreComplete(mListBean.hasMore());
		LogUtil.i("currengPagfe---" + currentPage);
		LogUtil.i("currentCounts---" + mListBean.list.size());
		LogUtil.i("totoalCounts---" + mListBean.total);
	}

	/**
	 * Clears the loaded state before a reload so the next result is treated as page one and
	 * replaces the list.
	 */
	private void resetList() {
		currentPage = INIT_PAGE;
		mListBean = null;
		setListView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_btn_back:
			mContext.onPopBack();
			break;
		case R.id.refresh_view:
			onRefresh();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		// The clicked position is reduced by one before the adapter lookup, so position 1 reads
		// row 0.
		int realPosition = position -1;
		ComServerInfoListData data = mListAdapter.getItem(realPosition);
		if(data != null){
			// Only the link is passed, and the web view gets an empty title.
			WebViewActivity.toWebView(mContext, data.CONT_LINK_URL, "");
		
		}
	}

	@Override
	public void onWebResult(Object obj, int what) {
		switch (what) {
		case HANDLER_LIST_RESULT:
			ComServerInfoListBean bean = (ComServerInfoListBean) obj;
			// Replace when nothing is loaded or there is no adapter. Otherwise the new page is
			// added into the bean the adapter already references, and the list is redrawn.
			if (currentPage == INIT_PAGE || mListAdapter == null) { // 第一页或者为空
				mListBean = bean;
				setListView();
			} else {
				mListBean.addListBean(bean);
				mListAdapter.notifyDataSetChanged();
			}
			LogUtil.i("list-=>?"+mListBean.list.size());
			// currentPage rises only on a list result, so a failed page is requested again on the
			// next load-more.
			currentPage++;
			loadComplete();
			break;
		}
	}

	@Override
	public void onWebTaskCancel() {
		loadComplete();
		
	}

	@Override
	public void onWebTaskNetError(int what) {
		// Shows the app_data_empty message, then closes the indicators without changing
		// currentPage.
		BaseApp.showToast(R.string.app_data_empty);
		loadComplete();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		onRefresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		onLoadMore();
	}

	/**
	 * Adapter over a single ComServerInfoListBean shared with the fragment, so additions appear
	 * after notifyDataSetChanged.
	 */
	class ListAdapter extends BaseAdapter {

		private ComServerInfoListBean mListBean;

		public ListAdapter(ComServerInfoListBean bean) {
			this.mListBean = bean;
		}

		@Override
		public int getCount() {
			// A null bean reports zero rows.
			return mListBean == null ? 0 : mListBean.list.size();
		}

		@Override
		public ComServerInfoListData getItem(int position) {

			return mListBean.list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports the id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled. Views are looked up and cached in a ViewHolder tag only when a
			// new row is inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.com_serverinfo_list_item, null);
				holder = new ViewHolder();
				holder.img = (ImageView) convertView.findViewById(R.id.list_img);
				holder.title = (TextView) convertView.findViewById(R.id.list_title);
				holder.content = (TextView) convertView.findViewById(R.id.list_content);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			ComServerInfoListData data = getItem(position);
			if (data != null) {
				// Appending "" shows a null TITLE as the text null. The image goes through the
				// shared loader and options on BaseActivity.
				holder.title.setText(data.TITLE + "");
				BaseActivity.imageLoader.displayImage(data.TITLE_IMG_PATH, holder.img, BaseActivity.defautOptions, BaseActivity.defautDisplaylitener);
			}
			return convertView;
		}

		private class ViewHolder {
			View clickZone;
			ImageView img;
			TextView title;
			TextView content;
			ImageView imgTag;
		}
	}

	
}
