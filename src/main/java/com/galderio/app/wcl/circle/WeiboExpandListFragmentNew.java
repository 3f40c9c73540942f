/*
 * Shows a company's posts one page at a time in a MyListView whose footer doubles as the load-more
 * button. onCreateView resets state and requests page 1. Each reply to onWebResult is stored or
 * appended into mListBean, currentPage advances, and the footer text is recomputed from hasMore.
 * Errors and cancels only refresh the footer and leave currentPage unchanged, so the next tap asks
 * for the same page again.
 */
package com.galderio.app.wcl.circle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.WeiboListBean;
import com.galderio.app.wcl.bean.WeiboListData;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragmentActivity;
import com.my.utils.WebTaskCallback;
import com.suncco.view.MyListView;

/**
 * 企业动态列表，放在公司主页的 MyScrollView 中，点击尾部加载下一页
 */
public class WeiboExpandListFragmentNew extends Fragment implements View.OnClickListener, WebTaskCallback {
	private static final int HANDLER_LIST_RESULT = 11;

	BaseFragmentActivity mContext;
	MyListView mListView;
	TextView mFooter;
	WeiboListBean mListBean;
	ListAdapter mListAdapter;
	String companyCode;
	/**
	 * Number of pages merged into mListBean; 0 before the first reply arrives.
	 */
	int currentPage = 0;

	public static WeiboExpandListFragmentNew newInstance(BaseActivity context, int mode, String id) {
		WeiboExpandListFragmentNew f = (WeiboExpandListFragmentNew) Fragment.instantiate(context, WeiboExpandListFragmentNew.class.getName());
		f.companyCode = id;
		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = (BaseFragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mListView = (MyListView) inflater.inflate(R.layout.weibo_list_view, container, false);
		mFooter = (TextView) inflater.inflate(R.layout.refresh_list_footer, mListView, false);
		mFooter.setOnClickListener(this);
		// The footer is added as not selectable, so taps on it reach only its own click listener.
		mListView.addFooterView(mFooter, null, false);
		mListAdapter = new ListAdapter();
		mListView.setAdapter(mListAdapter);
		// Reset here because the fragment's fields outlive its view, and a leftover bean would
		// otherwise be appended to instead of replaced.
		mListBean = null;
		currentPage = 0;
		getList();
		return mListView;
	}

	private void getList() {
		mFooter.setText(R.string.list_loading);
		// Example: after two pages currentPage is 2, so page 3 is requested.
		HttpMethods.WeiboComList(mContext, companyCode, currentPage + 1, this, HANDLER_LIST_RESULT);
	}

	private void setFooter() {
		// Shows the load-more text only while fewer items are held than total. Before any reply it
		// shows the no-more text.
		mFooter.setText(mListBean != null && mListBean.hasMore() ? R.string.list_load_more : R.string.list_no_more);
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing before the first page has arrived or once every item is held.
		if (mListBean != null && mListBean.hasMore())
			getList();
	}

	@Override
	public void onWebResult(Object obj, int what) {
		WeiboListBean bean = (WeiboListBean) obj;
		// The first reply becomes the list and later replies are appended, so items stay in server
		// order across pages.
		if (mListBean == null)
			mListBean = bean;
		else
			mListBean.addListBean(bean);
		currentPage++;
		mListAdapter.notifyDataSetChanged();
		setFooter();
	}

	@Override
	public void onWebTaskCancel() {
		setFooter();
	}

	@Override
	public void onWebTaskNetError(int what) {
		BaseApp.showToast(R.string.app_net_exc);
		setFooter();
	}

	class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Stays 0 until the first page arrives, so getItem is not reached while mListBean is
			// null.
			return mListBean == null ? 0 : mListBean.list.size();
		}

		@Override
		public WeiboListData getItem(int position) {
			return mListBean.list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = LayoutInflater.from(mContext).inflate(R.layout.weibo_list_item, parent, false);
			WeiboListData data = getItem(position);
			((TextView) convertView.findViewById(R.id.weibo_item_name)).setText(data.PUBLISHER_NAME);
			((TextView) convertView.findViewById(R.id.weibo_item_content)).setText(data.CONTENT);
			((TextView) convertView.findViewById(R.id.weibo_item_info)).setText(data.CREATE_TIME + "  赞 " + data.NICE_NUM + "  评论 " + data.COMMENT_NUM);
			BaseActivity.imageLoader.displayImage(data.PUBLISHER_ICON, (ImageView) convertView.findViewById(R.id.weibo_item_photo), BaseActivity.defautOptions, BaseActivity.defautDisplaylitener);
			return convertView;
		}
	}
}
