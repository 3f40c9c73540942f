/*
 * Adapter for a carousel. It keeps ItemListAdapter's data and click listener but draws each item
 * as a bare ImageView that fills the Gallery cell, stretched with FIT_XY. Each image carries its
 * HomeDataListData as its tag, so the shared listener can tell which item was tapped.
 */
package com.galderio.app.wcl.home.itemadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.galderio.app.wcl.bean.HomeDataListBean;
import com.galderio.app.wcl.bean.HomeDataListData;
import com.galderio.app.wcl.home.HomeBaseActivity;
import com.my.base.BaseActivity;

/**
 * 轮播图：每张图片铺满 Gallery
 */
public class ItemGalleryAdapter extends ItemListAdapter {
	public ItemGalleryAdapter(HomeBaseActivity context, HomeDataListBean bean, View.OnClickListener listener) {
		// onlyTitle is passed as true, though this getView never draws an intro.
		super(context, bean, true, bean.show_widget, listener);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView img = (ImageView) convertView;
		if (img == null) {
			img = new ImageView(mContext);
			img.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			img.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		HomeDataListData data = getItem(position);
		BaseActivity.imageLoader.displayImage(data.title_img_path, img, BaseActivity.defautOptions, BaseActivity.defautDisplaylitener);
		img.setTag(data);
		img.setOnClickListener(mListener);
		return img;
	}
}
