/*
 * Full-screen, focusable popup showing a title and a QR code image loaded from url through the
 * shared image loader. A click on the content view dismisses it, and the translucent background
 * set in the constructor dims what lies behind.
 */
package com.galderio.app.wcl.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.my.base.BaseActivity;

/**
 * 二维码弹窗：标题和二维码图片，点击任意处关闭
 */
public class PopWindowQrcode extends PopupWindow implements View.OnClickListener {

	public PopWindowQrcode(Context context, String title, String url) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_qrcode, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		View view = getContentView();
		((TextView) view.findViewById(R.id.pop_qrcode_title)).setText(title);
		// Uses defautOptions without the fade-in listener, so the default image shows until the
		// real one loads.
		BaseActivity.imageLoader.displayImage(url, (ImageView) view.findViewById(R.id.pop_qrcode_img),
				BaseActivity.defautOptions);
		// A click anywhere on the content view that no child consumes closes the popup.
		view.setOnClickListener(this);
		// ColorDrawable takes an ARGB value, so this is a semi-transparent black backdrop.
		setBackgroundDrawable(new ColorDrawable(0x99000000));
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
