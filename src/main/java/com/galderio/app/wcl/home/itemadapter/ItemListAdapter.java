/*
 * Base adapter for home column items, backed by the list of a HomeDataListBean. Each row shows a
 * title and an image, plus the intro unless onlyTitle is set. The row's tag is its data item and
 * one shared listener handles clicks, so the same listener works for every layout variant.
 * Subclasses change only mLayout or the view built in getView.
 */
package com.galderio.app.wcl.home.itemadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeDataListBean;
import com.galderio.app.wcl.bean.HomeDataListData;
import com.galderio.app.wcl.home.HomeBaseActivity;
import com.my.base.BaseActivity;

/**
 * 首页栏目的行：图片、标题，onlyTitle 为 false 时加简介
 */
public class ItemListAdapter extends BaseAdapter {
	HomeBaseActivity mContext;
	HomeDataListBean mListBean;
	boolean onlyTitle;
	View.OnClickListener mListener;
	/**
	 * Default row layout. Subclasses overwrite it in their constructors, which run after this
	 * field initializer.
	 */
	int mLayout = R.layout.home_item_row;

	public ItemListAdapter(HomeBaseActivity context, HomeDataListBean bean, boolean onlyTitle, int widget, View.OnClickListener listener) {
		this.mContext = context;
		this.mListBean = bean;
		this.onlyTitle = onlyTitle;
		this.mListener = listener;
	}

	public int getCount() {
		// mListBean must be non-null, since the count is read straight from its list.
		return mListBean.list.size();
	}

	public HomeDataListData getItem(int position) {
		return mListBean.list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
		}
		HomeDataListData data = getItem(position);
		((TextView) convertView.findViewById(R.id.home_item_name)).setText(data.title);
		TextView intro = (TextView) convertView.findViewById(R.id.home_item_intro);
		intro.setText(data.source_intro);
		// GONE removes the intro from the layout instead of leaving a blank gap.
		intro.setVisibility(onlyTitle ? View.GONE : View.VISIBLE);
		BaseActivity.imageLoader.displayImage(data.title_img_path, (ImageView) convertView.findViewById(R.id.home_item_img), BaseActivity.defautOptions, BaseActivity.defautDisplaylitener);
		// The row itself is the click target, so mListener finds the item through this tag.
		convertView.setTag(data);
		convertView.setOnClickListener(mListener);
		return convertView;
	}
}
