/*
 * Dialog that shows the loading_dialog layout and is not dismissed by a touch outside it.
 */
package com.suncco.view;

import android.app.Dialog;
import android.content.Context;

import com.galderio.app.wcl.R;

/**
 * 加载中对话框
 */
public class LoadingProgressDialog extends Dialog {

	public LoadingProgressDialog(Context context) {
		super(context);
		setContentView(R.layout.loading_dialog);
		setCanceledOnTouchOutside(false);
	}
}
