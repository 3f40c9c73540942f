/*
 * Shows a company's home page: a header card filled from a detail request, and a tab area below it
 * that swaps between a news list, a services list and an info panel. The layout is inflated once
 * in onCreate, and that same view is returned from onCreateView. initData reads the company id and
 * the starting tab, shows the tab and starts the detail request. onWebResult stores the returned
 * bean, fills the card, and opens a services or info tab that was waiting for it. The follow
 * button sends a request; on success, onWebResult flips mDetailBean.isCare and moves the shown fan
 * count by one.
 */
package com.galderio.app.wcl.circle;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.ComServerInfoDetailBean;
import com.galderio.app.wcl.bean.UserActBean;
import com.galderio.app.wcl.friends.FriendsBaseFragment;
import com.galderio.app.wcl.other.UmengShareUtils;
import com.galderio.app.wcl.other.WebViewActivity;
import com.galderio.app.wcl.user.LoginBean;
import com.galderio.app.wcl.view.CustomDialog;
import com.galderio.app.wcl.view.MyScrollView;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragment;
import com.my.base.BaseFragmentActivity;
import com.my.base.Constans;
import com.my.utils.LogUtil;
import com.my.utils.MySharedPreferences;
import com.my.utils.WebTaskCallback;
import com.suncco.view.LoadingProgressDialog;

public class WeiboComBaseFragment extends BaseFragment implements
		View.OnClickListener, WebTaskCallback {

	static final int RESULT_UPDATA_VERSION = 11;
	/**
	 * WEB_ADDCARE and WEB_GET_DETAIL are the request codes handed to HttpMethods; they come back
	 * as what in onWebResult and onWebTaskNetError, which is how the two replies are told apart.
	 */
	static final int WEB_ADDCARE = 12;
	static final int WEB_GET_DETAIL = 13;
	static final int WEB_SET_CITY = 14;
	BaseFragmentActivity mContext;
	MySharedPreferences mySharedPreferences;
	LoadingProgressDialog mProgress;
	FragmentManager mFragmentManager;
	MyScrollView mScrollView;
	View mBtnInfo, mBtnNews, mBtnServers;
	Fragment currentFragment;
	TextView name, fansNum, scanNum, sign;
	ImageView photo;
	/**
	 * Stays null until the first successful detail reply, so every reader must check it or run
	 * after that reply.
	 */
	ComServerInfoDetailBean mDetailBean;

	/**
	 * Company code whose page is shown: the "id" argument, or the logged-in user's own company
	 * when that is empty.
	 */
	String id;

	/**
	 * The empty Bundle means initData finds no "id" or "mode", so this opens the user's own
	 * company on the news tab.
	 */
	public static WeiboComBaseFragment newInstance(BaseActivity context) {
		WeiboComBaseFragment f = (WeiboComBaseFragment) Fragment.instantiate(
				context, WeiboComBaseFragment.class.getName(), new Bundle());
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
		// mContext is already set because onAttach runs before onCreate; inflating here keeps one
		// view for the fragment's whole life.
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.circle_cominfo_base_activity, null, false);
		initViews();
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.i("onCreateView-------->");
		// A reused view can still sit in the old container, and adding a view that already has a
		// parent throws IllegalStateException.
		if (mView.getParent() != null)
			((ViewGroup) mView.getParent()).removeView(mView);
		return mView;
	}

	public void initViews() {
		mProgress = new LoadingProgressDialog(mContext);
		setTitleLeftButton(this);

		setTitle("公司主页");
		
				setTitleRightText(R.string.app_share, new View.OnClickListener() {
		
					@Override
					public void onClick(View v) {
						if (mDetailBean == null) // the card has not loaded: there is no name to share yet
							return;
						 // the link is published to others, so it carries no session token
						 String shareUrl = "http://cms.example:8055/cms//qtbwap/company.do?m=index&companyCode=" +
						 id
						 +"&op=share&operatorId="+LoginBean.getPersonId();
		
						String sharecontent = "【智慧文创联】" + 
								mDetailBean.NAME + "公司主页" + shareUrl;

						UmengShareUtils share = new UmengShareUtils(mContext);
						share.setShareContent(sharecontent);
						share.setShareUrl(shareUrl);
		
						share.doShare();
					}
				});

		View mTopView = mView.findViewById(R.id.base_bar_top_view);
		mTopView.setBackgroundResource(R.drawable.black_transparent_bg_for_whitetext);

		mBtnNews = mView.findViewById(R.id.weibo_comnews);
		mBtnServers = mView.findViewById(R.id.weibo_comservers);
		mBtnInfo = mView.findViewById(R.id.weibo_comnamecar);


		mBtnNews.setOnClickListener(this);
		mBtnServers.setOnClickListener(this);
		mBtnInfo.setOnClickListener(this);
	}

	private void initData() {
		Bundle extras = getArguments();
		// getArguments() must not be null here; newInstance always supplies a Bundle.
		id = extras.getString("id");
		if (TextUtils.isEmpty(id))
			id = LoginBean.getInstance().BELONG_COM_CODE;
		// currentMode must be set before setModeView, which picks the tab from it.
		currentMode = extras.getInt("mode", MODE_NEWS);
		// The child manager nests the tab fragments inside this one.
		mFragmentManager = getChildFragmentManager();
		mySharedPreferences = new MySharedPreferences(mContext);
		// This runs before the detail reply, so a services or info start only requests the detail
		// and returns; onWebResult then opens the tab.
		setModeView();
		getDetailBean();
	}

	private void getDetailBean() {
		// Dismissed again in onWebResult, onWebTaskCancel or onWebTaskNetError.
		mProgress.show();
		HttpMethods.ComServerDetailBean(mContext, id, this, WEB_GET_DETAIL);
	}

	/**
	 * Needs a non-null mDetailBean; only onWebResult calls it, after a successful detail reply.
	 */
	private void setUsrView() {

		name = (TextView) mView.findViewById(R.id.weibo_user_name);
		fansNum = (TextView) mView.findViewById(R.id.weibo_com_fansnum);
		scanNum = (TextView) mView.findViewById(R.id.weibo_com_scancount);
		sign = (TextView) mView.findViewById(R.id.weibo_com_sign);
		photo = (ImageView) mView.findViewById(R.id.weibo_user_photo);

		// Appending "" passes a String to setText; a null field shows as the text null.
		name.setText(mDetailBean.NAME + "");
		fansNum.setText("粉丝：" + mDetailBean.FANS_COUNT);
		scanNum.setText("人气：" + mDetailBean.SCAN_COUNT);
		sign.setText(mDetailBean.INTRO + "");
		BaseActivity.imageLoader.displayImage(mDetailBean.LOGO_PATH, photo,
				BaseActivity.defautOptions, BaseActivity.defautDisplaylitener);
		setCareView();

		// The staff-list button only works once the card has loaded.
		mView.findViewById(R.id.weibo_btn_companylist).setOnClickListener(this);
	}

	/**
	 * Runs again after each follow toggle; it sets the listener once more and relabels the button
	 * from isCare.
	 */
	public void setCareView() {
		if (mDetailBean != null) {
			Button btnCare = (Button) mView.findViewById(R.id.weibo_btn_addcare);
			btnCare.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// the guest account is asked to log in instead of following
					if(LoginBean.getInstance().PHONE_NUMBER.equals(Constans.DEFAULTNAME)
							&&Constans.DEFAULTNAME.equals(LoginBean.getInstance().name)){
						
						CustomDialog.Builder builder = new CustomDialog.Builder(
								getActivity());
						builder.setTitle(R.string.app_warn);
						builder.setMessage(R.string.app_warn_login_msg);
						builder.setPositiveButton(R.string.app_ok,
								mToLoginClickListener);

						builder.create().show();
						
					}else{
						
					// The progress dialog closes in onWebResult, or in onWebTaskNetError if the
					// request fails.
					mProgress.show();
					HttpMethods.WeiboAddtoCareCom(mContext,
							mDetailBean.COMPANY_CODE, WeiboComBaseFragment.this,
							WEB_ADDCARE);
					}
					
				}
			});
			// The user's own company cannot be followed; INVISIBLE keeps the button's space in the
			// layout.
			if (mDetailBean.COMPANY_CODE.equals(LoginBean.getInstance().BELONG_COM_CODE)) {
				btnCare.setVisibility(View.INVISIBLE);
			}
			// The label names the action a tap will take: unfollow when already followed.
			if (mDetailBean.isCare)
				btnCare.setText("取消关注");
			else
				btnCare.setText("+关注");

		}
	}

	private final static int MODE_NEWS = 1;

	private final static int MODE_SERVERS = 2;
	private final static int MODE_INFO = 3;
	private int currentMode = MODE_NEWS;

	/**
	 * All three tab buttons are enabled again, and then the chosen one is disabled, so the open
	 * tab cannot be picked twice.
	 */
	private void setModeView() {

		mBtnInfo.setEnabled(true);
		mBtnNews.setEnabled(true);
		mBtnServers.setEnabled(true);

		FragmentTransaction ft = mFragmentManager.beginTransaction();
		int content = R.id.circle_list_fragment;
		String tag = "whatever";

		Fragment currentF = null;
		switch (currentMode) {
		case MODE_NEWS:
			currentF = WeiboExpandListFragmentNew.newInstance(mContext, MODE_INFO, id);
			mBtnNews.setEnabled(false);

			break;
		case MODE_SERVERS:
			// Returning before commit drops the empty transaction and leaves all tabs enabled
			// until the detail reply calls this again.
			if (mDetailBean == null) {
				getDetailBean();
				return;
			}
			currentF = WeiboComServersFragment.newInstance(mContext, id,
					mDetailBean);
			mBtnServers.setEnabled(false);

			break;
		case MODE_INFO:
			if (mDetailBean == null) {
				getDetailBean();
				return;
			}
			currentF = WeiboComServerInfoFragment.newInstance(mContext,
					mDetailBean);
			mBtnInfo.setEnabled(false);
			break;
		}
		currentFragment = currentF;
		ft.replace(content, currentF, tag);
		// Allowing state loss lets the swap go through even when it is triggered by a reply that
		// arrives after the activity saved its state.
		ft.commitAllowingStateLoss();
	}

	private void getHomeData() {
		mProgress.show();
	}

	private void setListView() {
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		int content = R.id.circle_list_fragment;
		String tag = WeiboListFragment.class.getName();
		WeiboListFragment f = WeiboListFragment.newInstance(mContext);
		ft.replace(content, f, tag);
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_btn_back:
			// If onPopBack returns false, nothing was popped, so the activity closes.
			if (!mContext.onPopBack()) {
				mContext.finish();
			}
			break;
		case R.id.weibo_btn_companylist: {
			Bundle extras = new Bundle();
			extras.putString("id", id);
			extras.putString("type", "companyPersonList");
			// Opens the company's staff list with the same id; 12 is the request code.
			BaseFragmentActivity.toFragmentRequest(mContext,
					FriendsBaseFragment.class, extras, 12);
		}

			break;
		case R.id.weibo_comnews:
			currentMode = MODE_NEWS;
			setModeView();
			break;
		case R.id.weibo_comservers:
			currentMode = MODE_SERVERS;
			setModeView();
			break;
		case R.id.weibo_comnamecar:
			currentMode = MODE_INFO;
			setModeView();
			break;

		case R.id.refresh_view:
			getHomeData();
			break;
		case R.id.weibo_com_ad:
			WebViewActivity.toWebView(mContext,
					"http://promo.example/qtb3/qyqtggg.html", "推广");
			break;
		}
	}

	DialogInterface.OnClickListener mToLoginClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			BaseFragmentActivity.toFragment(mContext);
		}
	};
	
	@Override
	public void onWebResult(Object obj, int what) {
		switch (what) {
		case WEB_ADDCARE:
			mProgress.dismiss();
			UserActBean beanA = (UserActBean) obj;
			// Nothing changes on a failed reply, so the label and count stay as they were.
			if (beanA.isCodeOk()) {
				mDetailBean.isCare = !mDetailBean.isCare;
				if (mDetailBean.isCare) {
					// The count is kept as a string. For example, "41" becomes "42" on follow and
					// "40" on unfollow.
					mDetailBean.FANS_COUNT = (Integer.parseInt(mDetailBean.FANS_COUNT) + 1)
							+ "";
					fansNum.setText("粉丝："
							+ Integer.parseInt(mDetailBean.FANS_COUNT));
				} else {
					mDetailBean.FANS_COUNT = (Integer.parseInt(mDetailBean.FANS_COUNT) - 1)
							+ "";
					fansNum.setText("粉丝："
							+ Integer.parseInt(mDetailBean.FANS_COUNT));
				}

				setCareView();

			}
			break;
		case WEB_GET_DETAIL:
			mProgress.dismiss();
			ComServerInfoDetailBean bean = (ComServerInfoDetailBean) obj;
			if (bean.isCodeOk()) {
				// This must be worked out before mDetailBean is assigned. Example: the services
				// tab is open and the first reply arrives, so it is true and setModeView builds
				// the services list; later replies find a bean and leave the tab alone.
				boolean tabWaits = mDetailBean == null && currentMode != MODE_NEWS; // services or info waited for the card
				mDetailBean = bean;
				setUsrView();
				if (tabWaits)
					setModeView();
			}
			break;
		}
	}

	@Override
	public void onWebTaskCancel() {
		mProgress.dismiss();
	}

	@Override
	public void onWebTaskNetError(int what) {
		// A network failure on either request shows the same toast and hides the progress.
		switch (what) {
		case WEB_GET_DETAIL:
		case WEB_ADDCARE:
			BaseApp.showToast(R.string.app_net_exc);
			mProgress.dismiss();
			setEmptyView();
			break;
		}
	}

	private void setEmptyView() {

	}
}
