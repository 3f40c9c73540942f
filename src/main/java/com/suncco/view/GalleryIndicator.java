/*
 * Row of dots under a picture carousel: setCount rebuilds one dot per picture, and setSeletion
 * sets the selected state on the dot at the shown position only.
 */
package com.suncco.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.galderio.app.wcl.R;

/**
 * 轮播图的圆点指示器，一张图一个点
 */
public class GalleryIndicator extends LinearLayout {

	public GalleryIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void setCount(int count) {
		removeAllViews();
		// This is 8 dp in pixels, for example 16 px at density 2.0. Each dot gets half that as its
		// left and right margin, so neighbouring dots sit 16 px apart.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			dot.setBackgroundResource(R.drawable.indicator_dot);
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			addView(dot, params);
		}
	}

	public void setSeletion(int position) {
		// A position outside 0..count-1 leaves every dot unselected.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}
}
