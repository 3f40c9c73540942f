/*
 * Builds a dropdown list of distance filters and reports the chosen metre value through a
 * callback. Index 0 is the "all" entry with value 0, and every later index i holds the parsed
 * value of ShopListBean.DISTANCES[i - 1], labelled with Utils.getDistanceM. List positions and the
 * distances array therefore stay aligned, so a click maps straight to a value. The row whose value
 * equals the caller's current value starts checked.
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
import com.galderio.app.wcl.bean.ShopListBean;
import com.galderio.app.wcl.utils.Utils;

/**
 * 距离选择弹窗：第一项“全部”（0），其余为 ShopListBean.DISTANCES 的米数
 */
public class PopWindowDistanceChoose extends PopupWindow {
	public interface OnDistanceChooseListener {
		void OnDistanceChoose(int data);
	}

	public PopWindowDistanceChoose(Context context, int current, final OnDistanceChooseListener listener) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_nearby_list, null), LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		setOutsideTouchable(true);
		// The array is one longer than DISTANCES to make room for the "all" entry, whose slot
		// stays at the int default 0.
		final int[] distances = new int[ShopListBean.DISTANCES.length + 1];
		String[] names = new String[distances.length];
		names[0] = "全部";
		for (int i = 1; i < distances.length; i++) {
			// Each DISTANCES entry must be a decimal integer string, or parseInt throws
			// NumberFormatException out of the constructor.
			distances[i] = Integer.parseInt(ShopListBean.DISTANCES[i - 1]);
			names[i] = Utils.getDistanceM(distances[i]);
		}
		ListView list = (ListView) getContentView();
		list.setAdapter(new ArrayAdapter<String>(context, R.layout.pop_nearby_item, names));
		// Every row whose value matches is checked, so with current 0 only "all" matches unless
		// DISTANCES itself contains "0".
		for (int i = 0; i < distances.length; i++) {
			if (distances[i] == current) {
				list.setItemChecked(i, true);
			}
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position indexes distances directly, which works because the adapter
				// rows were built from the same indices.
				listener.OnDistanceChoose(distances[position]);
			}
		});
	}
}
