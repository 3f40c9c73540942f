/*
 * Shows one person's profile. onCreateView inflates the layout, sets the title bar, and requests
 * the person's data using the "id" argument. The reply arrives in onWebResult as a
 * FriendsListBean, and its first entry fills in the name, fan and post counts, signature and
 * photo. The title bar's left button goes back.
 */
package com.galderio.app.wcl.circle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.FriendsListBean;
import com.galderio.app.wcl.bean.FriendsListData;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragment;
import com.my.base.BaseFragmentActivity;
import com.my.utils.WebTaskCallback;

/**
 * 个人主页：参数 id 为用户 ID
 */
public class WeiboPersonBaseFragment extends BaseFragment implements View.OnClickListener, WebTaskCallback {
	static final int WEB_GET_DETAIL = 13;

	BaseFragmentActivity mContext;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = (BaseFragmentActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.weibo_person_base_view, container, false);
		setTitle("个人主页");
		setTitleLeftButton(this);
		// The arguments must hold "id"; FriendsBaseFragment supplies it when opening this screen.
		HttpMethods.WeiboGetPersonData(mContext, getArguments().getString("id"), 1, this, WEB_GET_DETAIL);
		return mView;
	}

	@Override
	public void onClick(View v) {
		// Pops back to the previous fragment when there is one, otherwise finishes the host
		// activity.
		if (!mContext.onPopBack())
			mContext.finish();
	}

	@Override
	public void onWebResult(Object obj, int what) {
		FriendsListBean bean = (FriendsListBean) obj;
		// On a failed code the server message is shown and the view keeps its inflated defaults.
		if (!bean.isCodeOk()) {
			BaseApp.showToast(bean.msg);
			return;
		}
		// Only the first entry of the list is used.
		FriendsListData data = bean.list.get(0);
		((TextView) mView.findViewById(R.id.weibo_user_name)).setText(data.NAME);
		((TextView) mView.findViewById(R.id.weibo_user_num)).setText("粉丝：" + data.FANS_NUM + "  动态：" + data.DYNAMIC_NUM);
		((TextView) mView.findViewById(R.id.weibo_user_sign)).setText(data.SIGN_STR);
		BaseActivity.imageLoader.displayImage(data.HEAD_ICON, (ImageView) mView.findViewById(R.id.weibo_user_photo), BaseActivity.defautOptions, BaseActivity.defautDisplaylitener);
	}

	@Override
	public void onWebTaskCancel() {
	}

	@Override
	public void onWebTaskNetError(int what) {
		BaseApp.showToast(R.string.app_net_exc);
	}
}
