/*
 * Replaces the parent's height limit with AT_MOST Integer.MAX_VALUE >> 2 (536870911 px), which
 * fits in a MeasureSpec's size bits, so ListView measures every row and reports their total
 * height.
 */
package com.suncco.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 按全部内容高度测量的 ListView，可放在 ScrollView 中
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
