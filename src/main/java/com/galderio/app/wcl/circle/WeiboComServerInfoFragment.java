/*
 * Shows a company's name, intro, website, phone and address from a ComServerInfoDetailBean, with
 * buttons to pop up its QR code, open the website and dial the number. The two-argument
 * newInstance puts the bean straight into a field rather than into the arguments, so only that
 * instance has it. onCreate inflates the layout once, after onAttach has set mContext, and fills
 * the texts from the bean; onCreateView returns that view. No request is sent on the way in, so
 * the web callbacks only close the progress dialog and show errors.
 */
package com.galderio.app.wcl.circle;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.ComServerInfoDetailBean;
import com.galderio.app.wcl.view.PopWindowQrcode;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragmentActivity;
import com.my.utils.IntentUtils;
import com.my.utils.LogUtil;
import com.my.utils.WebTaskCallback;
import com.suncco.view.LoadingProgressDialog;
import com.suncco.view.MyGridView;

public class WeiboComServerInfoFragment extends Fragment implements
		View.OnClickListener, WebTaskCallback {
	/**
	 * Request code for getList; onWebResult does not act on any code.
	 */
	private static final int HANDLER_LIST_RESULT = 11;

	BaseFragmentActivity mContext;
	MyGridView mListView;
	LoadingProgressDialog mProgress;

	View mView;
	ComServerInfoDetailBean mDetailBean;

	/**
	 * Leaves mDetailBean null, so the texts keep their layout values and the buttons do nothing.
	 */
	public static WeiboComServerInfoFragment newInstance(BaseActivity context) {
		WeiboComServerInfoFragment f = (WeiboComServerInfoFragment) Fragment
				.instantiate(context,
						WeiboComServerInfoFragment.class.getName());
		return f;
	}

	public static WeiboComServerInfoFragment newInstance(BaseActivity context,
			ComServerInfoDetailBean mDetailBean) {
		WeiboComServerInfoFragment f = (WeiboComServerInfoFragment) Fragment
				.instantiate(context,
						WeiboComServerInfoFragment.class.getName());
		// The bean must be set before the fragment is added, because onCreate reads it through
		// initData.
		f.mDetailBean = mDetailBean;
		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = (BaseFragmentActivity) activity;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.weibo_com_serverinfo_view, null, false);
		initViews();
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.i("onCreateView-------->");
		return mView;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	public void initViews() {

		mProgress = new LoadingProgressDialog(mContext);

		mView.findViewById(R.id.com_btn_qrcodecar).setOnClickListener(this);
		mView.findViewById(R.id.com_btn_guanfang).setOnClickListener(this);
		mView.findViewById(R.id.com_btn_tel).setOnClickListener(this);

	}

	private void initData() {
		// Only fills the texts from the bean it was given; no data is fetched here.
		setDetailView();
	}

	private void getList() {
		mProgress.show();
		HttpMethods.HomeGetBigTypes(mContext, WeiboComServerInfoFragment.this,
				HANDLER_LIST_RESULT);
	}

	private void setDetailView() {
		if (mDetailBean != null) {
			TextView title = (TextView) mView.findViewById(R.id.com_title);
			TextView content = (TextView) mView.findViewById(R.id.com_content);
			TextView website = (TextView) mView.findViewById(R.id.com_website);
			TextView contactnum = (TextView) mView
					.findViewById(R.id.com_contactnum);
			TextView address = (TextView) mView.findViewById(R.id.com_address);
			// Appending "" passes a String to setText; null fields show as the text null.
			title.setText(mDetailBean.NAME + "");
			content.setText(mDetailBean.INTRO + "");
			website.setText(mDetailBean.WEBSITE + "");
			contactnum.setText(mDetailBean.CONTACT_NUMBER + "");
			address.setText(mDetailBean.ADDR + "");
		}
	}

	@Override
	public void onClick(View v) {
		if (mDetailBean == null) // made without the card, or recreated without it
			return;
		switch (v.getId()) {
		case R.id.com_btn_qrcodecar: {

			// The popup is centred on this fragment's view with no offset.
			new PopWindowQrcode(mContext, "企业二维码", mDetailBean.QRCODE)
					.showAtLocation(mView, Gravity.CENTER, 0, 0);
		}
			break;
		case R.id.com_btn_guanfang:
			IntentUtils.ViewUrl(mContext, mDetailBean.WEBSITE);
			break;
		case R.id.com_btn_tel:
			IntentUtils.call(mContext, mDetailBean.CONTACT_NUMBER);
			break;

		}
	}

	@Override
	public void onWebResult(Object obj, int what) {
		// no web results are handled here
	}

	@Override
	public void onWebTaskCancel() {
		mProgress.dismiss();
	}

	@Override
	public void onWebTaskNetError(int what) {
		// Every failure gets the same toast, whatever the request code.
		BaseApp.showToast(R.string.app_net_exc);
		mProgress.dismiss();
	}

}
