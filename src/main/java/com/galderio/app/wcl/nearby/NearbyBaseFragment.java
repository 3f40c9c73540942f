/*
 * Nearby shop list screen with three filter buttons (category, distance and order) above a child
 * ShopListFragment. Each popup's choice is stored in a current* field, pushed into the list
 * fragment, and shown by setFilterView. The factories pass the code, trade, return target and flag
 * through static fields, so the most recent factory call applies to whichever instance is created
 * next. The category list is fetched through HttpMethods and arrives in onWebResult, and the
 * category popup opens only after it has arrived.
 */
package com.galderio.app.wcl.nearby;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeBusListData;
import com.galderio.app.wcl.bean.HomeBusListBean;
import com.galderio.app.wcl.bean.ShopConditionBean;
import com.galderio.app.wcl.sinterface.SwitchFragment;
import com.galderio.app.wcl.utils.Utils;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragment;
import com.my.base.BaseFragmentActivity;
import com.my.utils.LogUtil;
import com.my.utils.WebTaskCallback;
import com.suncco.view.LoadingProgressDialog;

public class NearbyBaseFragment extends BaseFragment implements View.OnClickListener,
		WebTaskCallback {
	PopWindowDistanceChoose mPopDistance;
	PopWindowOrderType mPopCollect;
	PopWindowCateChoose mPopCate;
	BaseFragmentActivity mContext;

	/**
	 * Request codes that HttpMethods passes back as what in onWebResult.
	 */
	static final int WEB_FILTER_CATE_LIST = 15;
	static final int WEB_SHOP_CONDITION = 16;
	static final int RESULT_UPDATA_VERSION = 11;

	/**
	 * A value of 0 means no distance filter and is shown as "全部".
	 */
	int currentDistance = 0;
	String currentOrderType = PopWindowOrderType.strParams[0];
	HomeBusListData currentTypeDataFirst, currentTypeDataSecond;

	HomeBusListBean mListBeanFilterBean, mListBeanFilterBeanScond;
	LoadingProgressDialog mProgress;
	ShopListFragment currentFragment;
	ShopConditionBean mListBean;
	/**
	 * These statics are shared by all instances. A factory sets them before onCreate reads them.
	 */
	private static String mcode, mtrade;
	static Fragment mFragment;
	static int mflag;	
	static SwitchFragment sw;
	/**
	 * Set true by newInstance so the category label shows mtrade until the user picks from the
	 * popup, which sets it false.
	 */
	static boolean choseCata = false;
	public static NearbyBaseFragment newInstance(BaseActivity context, String code, String trade,Fragment fragment,int flag) {
		NearbyBaseFragment f = (NearbyBaseFragment) Fragment.instantiate(
				context, NearbyBaseFragment.class.getName());
		mcode = code;
		mtrade = trade;
		mFragment = fragment;
		mflag = flag;
		choseCata = true;
		return f;
	}
	
	/**
	 * Unlike newInstance, this leaves mflag and choseCata as they were: either the last
	 * newInstance values or the defaults 0 and false.
	 */
	public static NearbyBaseFragment newInstances(BaseActivity context, String code, String trade,SwitchFragment fragment) {
		NearbyBaseFragment f = (NearbyBaseFragment) Fragment.instantiate(
				context, NearbyBaseFragment.class.getName());
		mcode = code;
		mtrade = trade;
		sw = fragment;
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
		// Inflated here, which needs mContext from onAttach.
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.nearby_base_activity, null, false);
		initViews();
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.i("onCreateView-------->");
		return mView;
	}

	public void initViews() {
		mProgress = new LoadingProgressDialog(mContext);
		mView.findViewById(R.id.nearby_filter_distance).setOnClickListener(this);
		mView.findViewById(R.id.nearby_filter_cate).setOnClickListener(this);
		mView.findViewById(R.id.nearby_filter_fav).setOnClickListener(this);
		setTitle(R.string.home_nearby);
		setTitleRightButton(R.drawable.btn_icon_search, this);
		setTileLeftText("返回", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With flag 1, the CategoryFragment given to newInstance swaps a new category page
				// into R.id.content. Otherwise the SwitchFragment given to newInstances is called.
				if(mflag==1){
					((CategoryFragment)mFragment).switchFragment(CategoryFragment.newInstance(mContext));
				}else{
					sw.switchFragment();
				}
				
			}
		});
	}

	private void initData() {
		// The list fragment must exist before setFilterView and setNewCate, which read
		// currentFragment.
		setListFragment();
		getFilterCateList();
		setFilterView();
	}

	private void getConditionBean() {
	}

	private void getFilterCateList() {
		// The result arrives asynchronously in onWebResult under WEB_FILTER_CATE_LIST.
		HttpMethods.NearbyComGetFirstList(mContext, this, WEB_FILTER_CATE_LIST);
	}

	private void setListFragment() {
		FragmentManager mFragmentManager = getChildFragmentManager();
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		// The list is added through the child manager, so it lives in this fragment's
		// nearby_list_zone.
		ft.add(
				R.id.nearby_list_zone,
				currentFragment = ShopListFragment.newInstance(mContext, mcode),
				ShopListFragment.class.getName());
		// Both fields are still null on first creation, so this is skipped then. When it runs, the
		// list starts with the chosen type codes, and an empty second code means none.
		if (currentTypeDataFirst != null) {
			currentFragment.c_big_types_ids = currentTypeDataFirst.code;
			currentFragment.c_sec_types_ids = currentTypeDataSecond == null ? ""
					: currentTypeDataSecond.code;
		}
		ft.commitAllowingStateLoss();
	}

	private void setDataAndView() {
	}

	private void setFilterView() {
		TextView mTVFilterCate = (TextView) mView
				.findViewById(R.id.nearby_filter_cate_text);
		TextView mTVFilterDistance = (TextView) mView
				.findViewById(R.id.nearby_filter_text_distance);
		TextView mTVFilterOther = (TextView) mView
				.findViewById(R.id.nearby_filter_text_fav);
		// The label uses the first of these that is available: the second-level name, the
		// first-level name, the trade from the factory, then the default "类别".
		if (currentTypeDataSecond != null)
			mTVFilterCate.setText(currentTypeDataSecond.name + "");
		else if (currentTypeDataFirst != null)
			mTVFilterCate.setText(currentTypeDataFirst.name + "");
		else{
			if(choseCata){
				mTVFilterCate.setText(mtrade);
			}else{
				mTVFilterCate.setText("类别");
			}
		}
		if (currentDistance == 0) {
			mTVFilterDistance.setText("全部");
		} else {
			mTVFilterDistance.setText(Utils
					.getDistanceM(currentDistance));
		}
		// Finds currentOrderType among strParams and shows the name at the same index. If none
		// matches, the label is left unchanged.
		int l = PopWindowOrderType.strParams.length;
		for (int i = 0; i < l; i++) {
			if (currentOrderType.equals(PopWindowOrderType.strParams[i])) {
				mTVFilterOther.setText(PopWindowOrderType.strName[i] + "");
				break;
			}
		}
	}

	/**
	 * Treats the given code as a second-level choice, sending "" as the first level when none is
	 * chosen. currentFragment must already exist.
	 */
	public void setNewCate(String cateName, String code) {
		currentTypeDataSecond = new HomeBusListData();
		currentTypeDataSecond.name = cateName;
		currentTypeDataSecond.code = code;
		currentFragment.setC_Cate_types_ids(
				currentTypeDataFirst == null ? "" : currentTypeDataFirst.code,
				currentTypeDataSecond == null ? ""
						: currentTypeDataSecond.code);
		setFilterView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_btn_back:
			LogUtil.i("onClick");
			// If nothing could be popped, the activity is closed instead.
			if (!mContext.onPopBack()) {
				mContext.finish();
			}
			break;
		case R.id.base_btn_right:
			BaseFragmentActivity.toFragment(mContext, SearchBaseFragment.class);
			break;
		case R.id.nearby_filter_cate:
			// Until the list has arrived, a tap only re-requests it, and the user must tap again
			// to open the popup.
			if (mListBeanFilterBean == null) {
				getFilterCateList();
				return;
			}
			mPopCate = new PopWindowCateChoose(mContext, mListBeanFilterBean,
					currentTypeDataFirst, mListBeanFilterBeanScond,
					currentTypeDataSecond,
					new PopWindowCateChoose.OnCateChooseListener() {
						@Override
						public void OnCateChoose(HomeBusListData dataFirst,
								HomeBusListData data) {
							currentTypeDataFirst = dataFirst;
							currentTypeDataSecond = data;
							mPopCate.dismiss();
							currentFragment.setC_Cate_types_ids(
									currentTypeDataFirst == null ? ""
											: currentTypeDataFirst.code,
									currentTypeDataSecond == null ? ""
											: currentTypeDataSecond.code);
							// After an explicit pick, the label no longer falls back to mtrade.
							choseCata = false;
							setFilterView();
						}
					});
			mPopCate.showAsDropDown(v, 0, 0);
			break;
		case R.id.nearby_filter_distance:
			mPopDistance = new PopWindowDistanceChoose(mContext,
					currentDistance,
					new PopWindowDistanceChoose.OnDistanceChooseListener() {
						@Override
						public void OnDistanceChoose(int data) {
							mPopDistance.dismiss();
							currentDistance = data;
							// The distance is passed as text, for example 500 becomes "500".
							currentFragment.setDistance(data + "");
							setFilterView();
						}
					});
			mPopDistance.showAsDropDown(v, 0, 0);
			break;
		case R.id.nearby_filter_fav:
			mPopCollect = new PopWindowOrderType(mContext,
					currentOrderType,
					new PopWindowOrderType.OnCollectionChooseListener() {
						@Override
						public void OnCollectionChoose(String data,
								String groupCode) {
							mPopCollect.dismiss();
							currentOrderType = data;
							currentFragment.setOrderType(data, groupCode);
							setFilterView();
						}
					});
			mPopCollect.showAsDropDown(v, 0, 0);
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Popups are dismissed on pause so none stays open once the fragment is no longer in the
		// foreground.
		if (mPopCate != null) {
			mPopCate.dismiss();
		}
		if (mPopCollect != null) {
			mPopCollect.dismiss();
		}
		if (mPopDistance != null) {
			mPopDistance.dismiss();
		}
	}

	@Override
	public void onWebResult(Object obj, int what) {
		switch (what) {
		case WEB_FILTER_CATE_LIST:
			mListBeanFilterBean = (HomeBusListBean) obj;
			// A good response is kept and saved. On failure its message is shown and the field is
			// cleared, so the next category tap fetches again.
			if (mListBeanFilterBean.isCodeOk()) {
				mListBeanFilterBean.save();
			} else {
				BaseApp.showToast(mListBeanFilterBean.msg);
				mListBeanFilterBean = null;
			}
			break;
		case WEB_SHOP_CONDITION:
			mListBean = (ShopConditionBean) obj;
			setDataAndView();
			break;
		}
	}

	@Override
	public void onWebTaskCancel() {
		mProgress.dismiss();
	}

	@Override
	public void onWebTaskNetError(int what) {
		BaseApp.showToast(R.string.app_net_exc);
		mProgress.dismiss();
	}
	
	@Override
	public boolean onBackPressed() {
		// With flag 1, a new CategoryFragment replaces R.id.content without a back stack entry.
		// True is returned in every case, so back is always reported as handled here.
		if(mflag == 1){
			FragmentManager fm = getFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction(); 
			transaction.replace(R.id.content,CategoryFragment.newInstance(mContext)).commit();
		}
		return true;
	}

}
