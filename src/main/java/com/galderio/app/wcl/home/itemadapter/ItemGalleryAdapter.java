package com.galderio.app.wcl.home.itemadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galderio.app.wcl.bean.HomeDataListBean;
import com.galderio.app.wcl.home.HomeBaseActivity;

// SKELETON: to be written
public class ItemGalleryAdapter extends BaseAdapter {
	public ItemGalleryAdapter(HomeBaseActivity context, HomeDataListBean bean, View.OnClickListener listener) {
	}

	public int getCount() {
		return 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
