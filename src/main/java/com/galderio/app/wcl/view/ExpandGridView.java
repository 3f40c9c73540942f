/*
 * MyGridView subclass that adds nothing beyond the attribute constructor needed to declare it in
 * XML layouts.
 */
package com.galderio.app.wcl.view;

import android.content.Context;
import android.util.AttributeSet;

import com.suncco.view.MyGridView;

/**
 * 展开全部行的 GridView
 */
public class ExpandGridView extends MyGridView {

	public ExpandGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
