package com.galderio.app.wcl.nearby;

import android.content.Context;
import android.widget.PopupWindow;

// SKELETON: to be written
public class PopWindowOrderType extends PopupWindow {
	public static final String[] strParams = { "distance", "fans", "scan" };
	public static final String[] strName = { "距离最近", "粉丝最多", "人气最高" };

	public interface OnCollectionChooseListener {
		void OnCollectionChoose(String data, String groupCode);
	}

	public PopWindowOrderType(Context context, String current, OnCollectionChooseListener listener) {
		super(context);
	}
}
