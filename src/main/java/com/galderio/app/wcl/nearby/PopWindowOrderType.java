/*
 * Shows the three sort orders as a dropdown and hands the chosen server parameter back through a
 * callback. strName supplies the row labels and strParams the values at the same indices, so both
 * arrays must keep the same length and order. The row whose parameter equals current starts
 * checked, and a null or unknown current checks nothing.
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

import com.galderio.app.wcl.R;

/**
 * 排序选择弹窗
 */
public class PopWindowOrderType extends PopupWindow {
	/**
	 * Index 0, "distance", is also the default sort order in ShopListFragment.
	 */
	public static final String[] strParams = { "distance", "fans", "scan" };
	public static final String[] strName = { "距离最近", "粉丝最多", "人气最高" };

	public interface OnCollectionChooseListener {
		void OnCollectionChoose(String data, String groupCode);
	}

	public PopWindowOrderType(Context context, String current, final OnCollectionChooseListener listener) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_nearby_list, null), LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		setOutsideTouchable(true);
		ListView list = (ListView) getContentView();
		list.setAdapter(new ArrayAdapter<String>(context, R.layout.pop_nearby_item, strName));
		for (int i = 0; i < strParams.length; i++) {
			if (strParams[i].equals(current)) {
				list.setItemChecked(i, true);
			}
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This popup always passes null as the group code; only the parameter at the
				// clicked index is reported.
				listener.OnCollectionChoose(strParams[position], null);
			}
		});
	}
}
