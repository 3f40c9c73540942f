/*
 * Builds a vertical home page from sections that the server describes. onCreate creates an empty
 * LinearLayout and requests the data through HttpMethods.HomeGetList with bus_id. A response with
 * an OK code is stored, and setListView inflates one view per section, choosing the layout and
 * adapter by show_widget. Every adapter shares a click listener that hands the tapped
 * HomeDataListData its own OnClick. Banner galleries are collected in mListGallery. While the
 * fragment is resumed it posts itself to mHandler, and run advances every gallery each
 * WALLPAPER_PLAY_TIME milliseconds, wrapping to the first item.
 */
package com.galderio.app.wcl.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeDataBean;
import com.galderio.app.wcl.bean.HomeDataListBean;
import com.galderio.app.wcl.bean.HomeDataListData;
import com.galderio.app.wcl.home.itemadapter.ItemGalleryAdapter;
import com.galderio.app.wcl.home.itemadapter.ItemListAdapter;
import com.galderio.app.wcl.home.itemadapter.ItemListAdapterForFour;
import com.galderio.app.wcl.home.itemadapter.ItemListAdapterForHalf;
import com.galderio.app.wcl.home.itemadapter.ItemListAdapterImgTitle;
import com.galderio.app.wcl.view.ExpandGridView;
import com.galderio.app.wcl.view.FlingGallery;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.utils.LogUtil;
import com.my.utils.WebTaskCallback;
import com.suncco.view.GalleryIndicator;
import com.suncco.view.LoadingProgressDialog;
import com.suncco.view.MyListView;

import java.util.ArrayList;

public class HomeListFragmentNew extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener,
WebTaskCallback, PullToRefreshBase.OnRefreshListener2<GridView>,Runnable{
	/**
	 * Request code handed to HomeGetList and matched in onWebResult.
	 */
	private static final int HANDLER_LIST_RESULT = 11;
	HomeBaseActivity mContext;
	LoadingProgressDialog mProgress;
	FragmentManager mFragmentManager;
	LinearLayout mView;
	HomeDataBean mListBean;
	/**
	 * Rebuilt by every setListView and read by run, so only galleries currently on screen are
	 * advanced.
	 */
	ArrayList<FlingGallery> mListGallery;
	//链接id
	String bus_id;
	
	static final int INIT_PAGE=-1;
	int currentPage=INIT_PAGE;
	int totalPage=0;
	/**
	 * Milliseconds between automatic banner advances, used by run to reschedule itself.
	 */
	final int WALLPAPER_PLAY_TIME = 5000;
	
	public static HomeListFragmentNew newInstance(BaseActivity context) {
		final HomeListFragmentNew fragment = (HomeListFragmentNew) Fragment
				.instantiate(context, HomeListFragmentNew.class.getName());
		return fragment;
	}
	public static HomeListFragmentNew newInstance(BaseActivity context,String id) {
		final HomeListFragmentNew fragment = (HomeListFragmentNew) Fragment
				.instantiate(context, HomeListFragmentNew.class.getName());
		// Stored before attachment and forwarded to HomeGetList as the request's bus_id. The no-id
		// factory leaves it null.
		fragment.bus_id = id;
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a HomeBaseActivity or this cast throws. onAttach precedes onCreate, so
		// the layout and dialog below can use mContext.
		this.mContext = (HomeBaseActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts empty. Section views are added only once onWebResult delivers data.
		this.mView = new LinearLayout(mContext);
		initViews();
		initData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.i("onCreateView-------->");
		return mView;
	}

	public void onDestroy() {
		super.onDestroy();
	}

	/**
	* 初始化控件
	*/
	public void initViews() {
		mFragmentManager = getChildFragmentManager();
		mProgress=new LoadingProgressDialog(mContext);
		
		// Full width, with height wrapping its content, so the page grows with the number of
		// sections added.
		mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mView.setOrientation(LinearLayout.VERTICAL);
	}
	
	/**
	 * 默认获取数据
	 */
	private void initData() {
		// The request goes out as soon as the fragment is created, not on first display.
		getList();
	}
	
	private void getList(){
		// Shown before the request. setEmptyListView in onWebResult, onWebTaskCancel or
		// onWebTaskNetError closes it.
		this.mProgress.show();
		HttpMethods.HomeGetList(mContext,this.bus_id, this, HANDLER_LIST_RESULT);
	}
	
	private void setListView() {
		// Removes the previous sections so that a repeated load replaces the page instead of
		// appending a second copy.
		if(mView.getChildCount() != 0){
			mView.removeAllViews();
		}
		// A fresh list means galleries from removed views are no longer auto-advanced by run.
		this.mListGallery = new ArrayList<FlingGallery>();
		int size = this.mListBean.list.size();
		View convertView;
		TextView tv;
		for(int i = 0;i < size;i++){
			HomeDataListBean bean = this.mListBean.list.get(i);
			// Each show_widget value picks a layout and adapter. Values with no case give a null
			// view and that section is skipped.
			switch (bean.show_widget) {
			case HomeDataListBean.WIDGET_TITLE://标题
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_title, null);
				tv = (TextView) convertView.findViewById(R.id.home_item_title_text);
				tv.setText(bean.show_zone_name + "");
				break;
			case HomeDataListBean.WIDGET_IMG_WIDTHINTRO://图文列表
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_listview, null);
				MyListView listviewI = (MyListView) convertView.findViewById(R.id.home_item_listview);
				listviewI.setAdapter(new ItemListAdapterImgTitle(mContext, bean,OnHomeDataClickListener));
				listviewI.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The section bean comes from the list view's tag, set just after this
						// listener. It is read at click time, so that order does not matter.
						HomeDataListBean beanT = (HomeDataListBean) parent.getTag();
						if(beanT != null){
							// The clicked position indexes bean.list directly, so rows must line
							// up one-to-one with the list.
							HomeDataListData dataT = beanT.list.get(position);
							if(dataT != null){
								dataT.OnClick(mContext);
							}
						}
					}
				});
				listviewI.setTag(bean);
				break;
			case HomeDataListBean.WIDGET_BANNER://轮播
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_banner, null);
				final FlingGallery gallery = (FlingGallery) convertView.findViewById(R.id.home_item_gallery);
				// Registered before the adapter is set so run can drive it.
				mListGallery.add(gallery);
				gallery.setAdapter(new ItemGalleryAdapter(mContext,bean,OnHomeDataClickListener));
				final GalleryIndicator indicator = (GalleryIndicator) convertView.findViewById(R.id.home_item_gallery_indicator);
				// One indicator dot per banner item, starting at the first. The selection listener
				// below moves the dot as the gallery changes.
				indicator.setCount(bean.list.size());
				indicator.setSeletion(0);
				gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterview, View v,
							int position, long id) {
						indicator.setSeletion(position);
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				gallery.setTag(bean);
				gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						HomeDataListBean beanT = (HomeDataListBean) parent.getTag();
						if(beanT != null){
							HomeDataListData dataT = beanT.list.get(position);
							if(dataT != null){
								dataT.OnClick(mContext);
							}
						}
					}
				});
				break;
			// 104 to 106 share one list layout and ItemListAdapter with false. 110 to 112 use the
			// same pair with true, and the raw show_widget is passed as well so the adapter can
			// tell the codes apart.
			case 104:
			case 105:
			case 106:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_listview, null);
				MyListView listview = (MyListView) convertView.findViewById(R.id.home_item_listview);
				listview.setAdapter(new ItemListAdapter(mContext, bean, false,bean.show_widget,OnHomeDataClickListener));
				break;
			case 107://图文二列
			// 107 and 108 use the two-column grid with false. 113 and 114 use it with true.
			case 108:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_gridview_tow, null);
				ExpandGridView gridtow = (ExpandGridView) convertView.findViewById(R.id.home_item_listview);
				gridtow.setAdapter(new ItemListAdapterForHalf(mContext, bean, false,bean.show_widget,OnHomeDataClickListener));
				break;
			// 109 uses the four-column grid with false. 115 uses it with true.
			case 109://图文四列
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_gridview_four, null);
				ExpandGridView gridFour = (ExpandGridView) convertView.findViewById(R.id.home_item_listview);
				gridFour.setAdapter(new ItemListAdapterForFour(mContext, bean, false,bean.show_widget,OnHomeDataClickListener));
				break;
			case 110://仅标题
			case 111:
			case 112:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_listview, null);
				MyListView listviewS = (MyListView) convertView.findViewById(R.id.home_item_listview);
				listviewS.setAdapter(new ItemListAdapter(mContext, bean, true,bean.show_widget,OnHomeDataClickListener));
				break;
			case 113://仅标题二列
			case 114:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_gridview_tow, null);
				ExpandGridView gridtowintro = (ExpandGridView) convertView.findViewById(R.id.home_item_listview);
				gridtowintro.setAdapter(new ItemListAdapterForHalf(mContext, bean, true,bean.show_widget,OnHomeDataClickListener));
				break;
			case 115://仅标题四列
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_gridview_four, null);
				ExpandGridView gridFourIntro = (ExpandGridView) convertView.findViewById(R.id.home_item_listview);
				gridFourIntro.setAdapter(new ItemListAdapterForFour(mContext, bean, true,bean.show_widget,OnHomeDataClickListener));
				break;
			default:
				convertView = null;
				break;
			}
			// Unknown widget types add nothing, so the page shows only the sections it
			// understands.
			if(convertView != null){
				mView.addView(convertView);
			}
		}
	}
	
	/**
	 * Shared by every section adapter. The tapped view must carry its HomeDataListData as a tag.
	 * Views without one are ignored.
	 */
	private View.OnClickListener OnHomeDataClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			HomeDataListData data = (HomeDataListData) v.getTag();
			if(data != null){
				data.OnClick(mContext);
			}
		}
	};
	
	private void setEmptyListView() {
		// Called after every list response, OK or not, so the dialog closes either way.
		this.mProgress.dismiss();
	}
	
	private void hasMore() {
	}
	
	private void resetList() {
		currentPage=INIT_PAGE;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
	}

	public void onWebResult(Object obj, int what) {
		switch (what) {
		case HANDLER_LIST_RESULT:
			HomeDataBean bean = (HomeDataBean) obj;
			// A response without an OK code leaves the previous bean and sections in place.
			if (bean.isCodeOk()) {
				this.mListBean = bean;
				setListView();
			}
			setEmptyListView();
			break;
		default:
			break;
		}
	}
	

	public void onWebTaskCancel() {
		this.mProgress.dismiss();
	}
	
	public void onWebTaskNetError(int what) {
		BaseApp.showToast(R.string.app_net_exc);
		this.mProgress.dismiss();
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		resetList();
		getList();
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
	}

	/**
	 * Has no message handling. It is used only to post and cancel this fragment's run on the
	 * creating thread's looper.
	 */
	private Handler mHandler = new Handler() {
	};

	@Override
	public void onResume() {
		// Posts right away, so the first advance happens at resume and run schedules the rest.
		mHandler.post(this);
		super.onResume();
	}

	
	@Override
	public void onPause() {
		// Drops the pending run so banners stop while paused. The next onResume starts a single
		// new chain.
		mHandler.removeCallbacks(this);
		super.onPause();
	}

	@Override
	public void run() {
		// Before data arrives mListGallery is null. The chain still reschedules itself and starts
		// advancing once sections exist.
		if (mListGallery != null && mListGallery.size() != 0) {
			int count = 0;
			int size = mListGallery.size();
			while (count < size) {
				FlingGallery gallery = mListGallery.get(count);
				int num = gallery.getSelectedItemPosition();
				// The last item wraps to the start. With 3 items, position 2 fails 2 < 2 and jumps
				// to 0, while positions 0 and 1 fling forward.
				if (num < gallery.getCount() - 1) {
					gallery.flingToNext();
				} else {
					gallery.setSelection(0);
				}
				count++;
			}
		}
		// Reschedules unconditionally, so the loop runs until onPause removes it.
		mHandler.postDelayed(this, WALLPAPER_PLAY_TIME);
	}
}
