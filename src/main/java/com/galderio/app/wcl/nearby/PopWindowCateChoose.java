package com.galderio.app.wcl.nearby;

import android.content.Context;
import android.widget.PopupWindow;

import com.galderio.app.wcl.bean.HomeBusListBean;
import com.galderio.app.wcl.bean.HomeBusListData;

// SKELETON: to be written
public class PopWindowCateChoose extends PopupWindow {
	public interface OnCateChooseListener {
		void OnCateChoose(HomeBusListData dataFirst, HomeBusListData data);
	}

	public PopWindowCateChoose(Context context, HomeBusListBean first, HomeBusListData currentFirst, HomeBusListBean second,
			HomeBusListData currentSecond, OnCateChooseListener listener) {
		super(context);
	}
}
