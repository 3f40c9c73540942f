/*
 * Gallery for slide images that callers can advance one item at a time with flingToNext, which
 * animates to the position after the current selection.
 */
package com.galderio.app.wcl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 轮播图
 */
public class FlingGallery extends Gallery {

	public FlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 滑到下一张 */
	public void flingToNext() {
		setSelection(getSelectedItemPosition() + 1, true);
	}
}
