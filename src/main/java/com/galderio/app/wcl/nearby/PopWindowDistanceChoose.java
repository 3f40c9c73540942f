package com.galderio.app.wcl.nearby;

import android.content.Context;
import android.widget.PopupWindow;

// SKELETON: to be written
public class PopWindowDistanceChoose extends PopupWindow {
	public interface OnDistanceChooseListener {
		void OnDistanceChoose(int data);
	}

	public PopWindowDistanceChoose(Context context, int current, OnDistanceChooseListener listener) {
		super(context);
	}
}
