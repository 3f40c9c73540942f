/*
 * Two-column grid variant. Its code matches the four-column one: ItemListAdapter's binding with
 * the cell layout in place of the row layout.
 */
package com.galderio.app.wcl.home.itemadapter;

import android.view.View;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeDataListBean;
import com.galderio.app.wcl.home.HomeBaseActivity;

/**
 * 二列格子
 */
public class ItemListAdapterForHalf extends ItemListAdapter {
	public ItemListAdapterForHalf(HomeBaseActivity context, HomeDataListBean bean, boolean onlyTitle, int widget, View.OnClickListener listener) {
		super(context, bean, onlyTitle, widget, listener);
		mLayout = R.layout.home_item_cell;
	}
}
