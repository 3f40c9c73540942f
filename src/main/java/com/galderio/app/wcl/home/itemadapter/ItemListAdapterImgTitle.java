/*
 * Image-and-title list variant. It uses ItemListAdapter's row layout with onlyTitle fixed to
 * false, so every row also shows the intro.
 */
package com.galderio.app.wcl.home.itemadapter;

import android.view.View;

import com.galderio.app.wcl.bean.HomeDataListBean;
import com.galderio.app.wcl.home.HomeBaseActivity;

/**
 * 图文列表：图片、标题、简介
 */
public class ItemListAdapterImgTitle extends ItemListAdapter {
	public ItemListAdapterImgTitle(HomeBaseActivity context, HomeDataListBean bean, View.OnClickListener listener) {
		super(context, bean, false, bean.show_widget, listener);
	}
}
