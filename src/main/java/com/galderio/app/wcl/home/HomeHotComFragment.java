/*
 * Shows a grid of image tiles and opens the same follow-up fragment whichever tile is tapped. The
 * view is built in onCreate rather than onCreateView, and onCreateView only hands back that
 * instance. If no TypeListBean was given at creation, the grid gets six placeholder tiles drawing
 * default_img. A pull-down refresh resets the page counter and asks HttpMethods.HomeGetBigTypes
 * for data, with the loading dialog open. onWebResult then swaps in the new bean, rebuilds the
 * adapter and closes the dialog.
 */
package com.galderio.app.wcl.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.TypeListBean;
import com.galderio.app.wcl.bean.TypeListData;
import com.galderio.app.wcl.circle.WeiboComBaseFragment;
import com.my.base.AnimateFirstDisplayListener;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragmentActivity;
import com.my.utils.LogUtil;
import com.my.utils.WebTaskCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.suncco.view.LoadingProgressDialog;
import com.suncco.view.MyGridView;

public class HomeHotComFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener,
WebTaskCallback, PullToRefreshBase.OnRefreshListener2<GridView>{
	/**
	 * Request code passed to HttpMethods and matched in onWebResult so this list response can be
	 * told apart from others.
	 */
	private static final int HANDLER_LIST_RESULT = 11;
	HomeBaseActivity mContext;
	View mView;
	LoadingProgressDialog mProgress;

	ListAdapter mListAdapter;
	MyGridView mListView;
	
	TypeListBean mListBean;
	
	static final int INIT_PAGE=-1;
	/**
	 * Starts at INIT_PAGE, and resetList puts it back there before each pull-down request.
	 */
	int currentPage=INIT_PAGE;
	int totalPage=0;
	
	/**
	 * Leaves mListBean null, so initData fills the grid with placeholders.
	 */
	public static HomeHotComFragment newInstance(BaseActivity context) {
		final HomeHotComFragment fragment = (HomeHotComFragment) Fragment
				.instantiate(context, HomeHotComFragment.class.getName());
		return fragment;
	}
	public static HomeHotComFragment newInstance(BaseActivity context,TypeListBean bean) {
		final HomeHotComFragment fragment = (HomeHotComFragment) Fragment
				.instantiate(context, HomeHotComFragment.class.getName());
		// The bean is set on the field before the fragment is attached, so onCreate's initData
		// finds it and skips the placeholders.
		fragment.mListBean = bean;
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a HomeBaseActivity or this cast throws. onAttach runs before onCreate,
		// so mContext is ready when onCreate inflates with it.
		this.mContext = (HomeBaseActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent, so onCreateView can return it as is.
		this.mView = LayoutInflater.from(mContext).inflate(R.layout.home_com_grid_view, null, false);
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
		mProgress=new LoadingProgressDialog(mContext);
		
		// The layout's fragment_gridview must be a MyGridView for this cast to succeed.
		mListView= (MyGridView) mView.findViewById(R.id.fragment_gridview);
		mListView.setOnItemClickListener(this);
	}
	
	/**
	 * 没有传入数据时填充默认列表数据
	 */
	private void initData() {
		// Only a missing bean gets placeholders. A bean passed in with an empty list shows an
		// empty grid.
		if(mListBean == null){
			this.mListBean = new TypeListBean();
			TypeListData data = new TypeListData();
			data.res_id = R.drawable.default_img;
			mListBean.list.add(data);
			
			data = new TypeListData();
			data.res_id = R.drawable.default_img;
			mListBean.list.add(data);
			
			data = new TypeListData();
			data.res_id = R.drawable.default_img;
			mListBean.list.add(data);
			
			data = new TypeListData();
			data.res_id = R.drawable.default_img;
			mListBean.list.add(data);
			
			data = new TypeListData();
			data.res_id = R.drawable.default_img;
			mListBean.list.add(data);
			
			data = new TypeListData();
			data.res_id = R.drawable.default_img;
			mListBean.list.add(data);
			
			
		}
		// Runs for both the passed-in bean and the placeholder bean.
		setListView();
	}
	
	private void getList(){
		// Opened before the request. onWebResult, onWebTaskCancel or onWebTaskNetError closes it.
		this.mProgress.show();
		HttpMethods.HomeGetBigTypes(mContext, this, HANDLER_LIST_RESULT);
	}
	
	private void setListView() {
		// A new adapter is built around whatever bean the field holds, rather than changing the
		// old adapter's data.
		mListAdapter=new ListAdapter(this.mListBean);
		mListView.setAdapter(mListAdapter);
	}
	
	private void setEmptyListView() {
		if(mListAdapter != null){
			mListAdapter.getCount();
		}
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
		// Position and id are ignored, so every tile leads to the same fragment.
		BaseFragmentActivity.toFragment(mContext, WeiboComBaseFragment.class);
	}

	public void onWebResult(Object obj, int what) {
		switch (what) {
		case HANDLER_LIST_RESULT:
			// Assumes the object delivered for HANDLER_LIST_RESULT is a TypeListBean; anything
			// else throws here before the dialog is dismissed.
			this.mListBean = (TypeListBean) obj;
					setListView();
			mProgress.dismiss();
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
	 * Draws each TypeListData as one ImageView tile showing its res_id drawable, sized from the
	 * screen width.
	 */
	class ListAdapter extends BaseAdapter {
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();// 创建一个动画类
		private TypeListBean mListBean;
		public ListAdapter(TypeListBean bean) {
			this.mListBean = bean;
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_img) 	//加载图片时会显示这张图
					.showImageForEmptyUri(R.drawable.default_img) 	//设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.default_img) 		//设置图片加载/解码过程中错误时候显示的图片
					.cacheInMemory(true) 							//设置下载的图片是否缓存在内存中
					.cacheOnDisc(true) 								//设置下载的图片是否缓存在SD卡中
					.considerExifParams(true) 						//是否考虑JPEG图像EXIF参数（旋转，翻转）
					.build();
		}
		DisplayImageOptions options;

		public int getCount() {
			// A null bean counts as an empty grid, so the grid can be bound before any data
			// exists.
			return (mListBean == null ? 0 : mListBean.list.size());
		}

		public TypeListData getItem(int position) {
			return mListBean.list.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflation and sizing happen only for new rows. Recycled rows get their ViewHolder
			// back from the tag set below.
			if (convertView == null) {
				convertView = LayoutInflater.from(HomeHotComFragment.this.mContext).inflate(R.layout.home_com_grid_item, null);
				holder = new ViewHolder();
				holder.img = (ImageView) convertView.findViewById(R.id.com_img);
				
				// Each tile is half the screen wide and two fifths of that tall. For example, a
				// 1080-pixel screen gives 540 and then 216 pixels of height.
				int width = BaseApp.sScreenWidth / 2;
				int height = (width * 2) / 5;
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
				holder.img.setLayoutParams(params);
				// FIT_XY stretches the drawable to that fixed box regardless of its own aspect
				// ratio.
				holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			TypeListData data=getItem(position);
			// A null entry keeps whatever image the recycled row last showed.
			if(data != null){
				holder.img.setImageResource(data.res_id);
			}
			return convertView;
		}

		private class ViewHolder {
			ImageView img;
		}
	}

}
