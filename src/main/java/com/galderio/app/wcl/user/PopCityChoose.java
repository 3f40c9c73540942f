/*
 * Shows a full-screen popup with a province wheel and a city wheel and reports the chosen pair to
 * an OnStringChooseListener. The province list is passed in. The city list is fetched from the
 * server for the selected province: first for item 0 during construction, then each time the
 * province wheel stops scrolling. Every request shows the loading dialog, and onWebResult, keyed
 * by request code, swaps in the returned list and rebuilds that wheel's adapter. Pressing OK reads
 * the city wheel's position, calls the listener and dismisses.
 */
package com.galderio.app.wcl.user;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeCityListBean;
import com.galderio.app.wcl.bean.HomeCityListData;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.utils.WebTaskCallback;
import com.suncco.view.LoadingProgressDialog;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class PopCityChoose extends PopupWindow implements View.OnClickListener,WebTaskCallback{
	
	/**
	 * Request codes passed to HttpMethods and handed back in onWebResult to tell the responses
	 * apart.
	 */
	public static final int WEB_PROVINCE_LIST = 11;
	public static final int WEB_CITY_LIST = 12;
	public static final int WEB_DISTRIC_LIST = 13;
	
	
	public interface OnStringChooseListener{
		void OnStringChoose(String character);
	}
	Context mContext;
	View view;
	WheelView mWheelProvince;
	WheelView mWheelCity;
	ListAdapterProvince mAdapterFirst;
	ListAdapterCity mAdapterSecond;
	LoadingProgressDialog myProgressDialog;
	int currentItem = 0;
	
	/**
	 * The province list comes from the constructor; each successful response replaces the city or
	 * district list wholesale.
	 */
	HomeCityListBean mListBeanProvince,mListBeanCity,mListBeanDistric;
	/**
	 * currentProvinceData follows the province wheel once scrolling stops; currentCityData is set
	 * only when OK is pressed.
	 */
	HomeCityListData currentProvinceData;
	HomeCityListData currentCityData;
	HomeCityListData currentDistric;
	OnStringChooseListener mListener;
	String currentData;
	/**
	 * listP must hold at least one province, because initData reads item 0 as soon as the views
	 * are built.
	 */
	public PopCityChoose(BaseActivity context,HomeCityListBean listP,String current,OnStringChooseListener listener) {
		super(context);
		mContext = context;
		mListBeanProvince = listP;
		mListener = listener;
		currentData = current;
		initViews();
	}
	private void initViews() {
		myProgressDialog = new LoadingProgressDialog(mContext);
		view = LayoutInflater.from(mContext).inflate(R.layout.pop_string_choose, null);
		
		view.findViewById(R.id.pop_btn_ok).setOnClickListener(this);
		view.findViewById(R.id.pop_btn_cancel).setOnClickListener(this);
		mWheelProvince = (WheelView) view.findViewById(R.id.pop_wheelview_province);
		mWheelCity = (WheelView) view.findViewById(R.id.pop_wheelview_city);
		setListViewProvince();
		mWheelProvince.addChangingListener(new OnWheelChangedListener() {
			
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
		mWheelProvince.addScrollingListener(new OnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}
			
			// Reacting only when scrolling stops means one city request per settled position; if
			// several are in flight, whichever response arrives last fills the city wheel.
			@Override
			public void onScrollingFinished(WheelView wheel) {
				currentProvinceData = mListBeanProvince.list.get(wheel.getCurrentItem());
				getCityList();
			}
		});
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(view);
		// Colour 0 is fully transparent, so only the inflated layout is visible.
		ColorDrawable cd = new ColorDrawable(0);
		setBackgroundDrawable(cd);
		update();
		setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        // Starts unfocusable; the interceptor below turns focus on for touches inside and off for
        // outside touches, calling update so the flag takes effect.
        setFocusable(false);
        setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
					PopCityChoose.this.setFocusable(false);
					update();
					PopCityChoose.this.dismiss();
				}else{
					PopCityChoose.this.setFocusable(true);
					update();
				}
				// Returning false leaves the touch to normal dispatch, so the wheels and buttons
				// still receive it.
				return false;
			}
		});
        
        initData();
	}
	private void initData() {
		// Preselects the first province to match the wheel's starting position and loads its
		// cities at once, so the city wheel is filled before any scroll.
		currentProvinceData = mListBeanProvince.list.get(0);
		getCityList();
	}
	private void getProvineList(){
		myProgressDialog.show();
		HttpMethods.HomeProvinceList(mContext, this, WEB_PROVINCE_LIST);
	}
	private void getCityList(){
		// No request goes out while no province is chosen, so the dialog is not shown without a
		// response to dismiss it.
		if(currentProvinceData != null){
			myProgressDialog.show();
			HttpMethods.HomeCityList(mContext, currentProvinceData.provinceId, this, WEB_CITY_LIST);
		}
	}
	private void getDistricList(){
		if(currentCityData != null){
			myProgressDialog.show();
			HttpMethods.HomeDistricList(mContext, currentCityData.cityId, this, WEB_DISTRIC_LIST);
		}
	}
	private void setListViewProvince(){
		mAdapterFirst = new ListAdapterProvince(mContext, mListBeanProvince);
		mWheelProvince.setViewAdapter(mAdapterFirst);
	}
	private void setListViewCity(){
		// A new adapter for each response, since each adapter reads the list it was built with.
		mAdapterSecond = new ListAdapterCity(mContext, mListBeanCity);
		mWheelCity.setViewAdapter(mAdapterSecond);
	}
	private void setListViewDistric(){
		
	}
	@Override
	public View getContentView() {
		return super.getContentView();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pop_btn_ok:
			// The city is read only once a non-empty list has arrived; otherwise currentCityData
			// keeps its previous value, normally null.
			if(mListBeanCity != null && mListBeanCity.list.size()>0){
				currentCityData = mListBeanCity.list.get(mWheelCity.getCurrentItem());
			}
			// Sends the province name, plus a middle dot and the city name when a city is known:
			// province A with city B gives "A·B", province A alone gives "A".
			if(mListener != null)
				mListener.OnStringChoose(new StringBuilder().append(currentProvinceData.provinceName)
			.append(currentCityData == null?"":"·"+currentCityData.cityName).toString());
			dismiss();
			break;
		case R.id.pop_btn_cancel:
			dismiss();
			break;

		default:
			break;
		}
		
	}
	@Override
	public void onWebResult(Object obj, int what) {
		switch (what) {
		case WEB_PROVINCE_LIST:
			// Each branch closes the dialog first; a failed code shows the server message and
			// leaves the wheel as it was.
			myProgressDialog.dismiss();
			HomeCityListBean beanP = (HomeCityListBean) obj;
			if(beanP.isCodeOk()){
				mListBeanProvince = beanP;
				setListViewProvince();
			}else{
				BaseApp.showToast(new StringBuilder().append(beanP.msg).toString());
			}
			break;
		case WEB_CITY_LIST:
			myProgressDialog.dismiss();
			HomeCityListBean beanC = (HomeCityListBean) obj;
			if(beanC.isCodeOk()){
				mListBeanCity = beanC;
				setListViewCity();
			}else{
				BaseApp.showToast(new StringBuilder().append(beanC.msg).toString());
			}
			break;
		case WEB_DISTRIC_LIST:
			myProgressDialog.dismiss();
			HomeCityListBean beanD = (HomeCityListBean) obj;
			if(beanD.isCodeOk()){
				mListBeanDistric = beanD;
				setListViewDistric();
			}else{
				BaseApp.showToast(new StringBuilder().append(beanD.msg).toString());
			}
			break;
			
		default:
			break;
		}
	}
	@Override
	public void onWebTaskNetError(int what) {
		// Every failed request ends the same way, whatever its code: the dialog closes, a network
		// toast appears, and the wheels keep their data.
		myProgressDialog.dismiss();
		BaseApp.showToast(R.string.app_net_exc);
	}
	@Override
	public void onWebTaskCancel() {
		
	}
	
	/**
	 * Feeds province names to the wheel through the pop_string_list_item layout, with text in
	 * pop_text; count and labels come straight from the list it was given.
	 */
	private class ListAdapterProvince extends AbstractWheelTextAdapter{
		HomeCityListBean mListBean;

		protected ListAdapterProvince(Context context,HomeCityListBean bean) {
			super(context, R.layout.pop_string_list_item, AbstractWheelTextAdapter.NO_RESOURCE);
			mListBean = bean;
			setItemTextResource(R.id.pop_text);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);
			return view;
		}
		
		@Override
		public int getItemsCount() {
			return mListBean.list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return mListBean.list.get(index).provinceName;
		}
		
	}
	/**
	 * Works like the province adapter but labels items with cityName.
	 */
	private class ListAdapterCity extends AbstractWheelTextAdapter{
		HomeCityListBean mListBean;

		protected ListAdapterCity(Context context,HomeCityListBean bean) {
			super(context, R.layout.pop_string_list_item, AbstractWheelTextAdapter.NO_RESOURCE);
			mListBean = bean;
			setItemTextResource(R.id.pop_text);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);
			return view;
		}
		
		@Override
		public int getItemsCount() {
			return mListBean.list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return mListBean.list.get(index).cityName;
		}
		
	}
}
