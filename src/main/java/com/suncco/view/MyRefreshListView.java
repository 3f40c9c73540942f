/*
 * A tap on the header, or a long enough downward drag that starts at the top, calls refresh. A tap
 * on the footer, or coming to rest on the last position, calls loadMore. Each sets a busy flag and
 * busy text before calling its listener. The owner must answer with onRefreshComplete or
 * onLoadMoreComplete; until then, further requests are ignored.
 */
package com.suncco.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galderio.app.wcl.R;

/**
 * 带一个下拉刷新头（列表位置 0）和一个加载更多尾的 ListView
 */
public class MyRefreshListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnRefreshListener mRefreshListener;
	private OnLoadMoreListener mLoadMoreListener;
	private TextView mHeader, mFooter;
	private boolean mRefreshing, mLoading, mHasMore;
	/**
	 * Holds the Y of the ACTION_DOWN when the drag began with position 0 visible; -1 means no pull
	 * is being tracked.
	 */
	private float mDownY = -1;

	public MyRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeader = (TextView) inflater.inflate(R.layout.refresh_list_header, this, false);
		mFooter = (TextView) inflater.inflate(R.layout.refresh_list_footer, this, false);
		mHeader.setOnClickListener(this);
		mFooter.setOnClickListener(this);
		// Passing false keeps the header and footer from being selectable items; the header is
		// position 0 and the footer is the last position.
		addHeaderView(mHeader, null, false);
		addFooterView(mFooter, null, false);
		setOnScrollListener(this);
		// Starts with mHasMore false and the no-more text, so scrolling to the end loads nothing
		// until the owner reports more; a footer tap still asks.
		onLoadMoreComplete(false);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		mRefreshListener = listener;
	}

	public void setonLoadMoreListener(OnLoadMoreListener listener) {
		mLoadMoreListener = listener;
	}

	public void onRefreshComplete() {
		mRefreshing = false;
		mHeader.setText(R.string.list_pull_refresh);
	}

	public void onLoadMoreComplete(boolean hasMore) {
		mLoading = false;
		mHasMore = hasMore;
		mFooter.setText(hasMore ? R.string.list_load_more : R.string.list_no_more);
	}

	private void refresh() {
		if (!mRefreshing && mRefreshListener != null) {
			mRefreshing = true;
			mHeader.setText(R.string.list_refreshing);
			mRefreshListener.onRefresh();
		}
	}

	/** 点击尾部总是询问；滑到底部仅在还有更多时加载 */
	private void loadMore(boolean asked) {
		// A load never starts while a refresh is running, nor while another load is running.
		if ((asked || mHasMore) && !mLoading && !mRefreshing && mLoadMoreListener != null) {
			mLoading = true;
			mFooter.setText(R.string.list_loading);
			mLoadMoreListener.onLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mHeader) {
			refresh();
		} else {
			loadMore(true);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			// The pull threshold is twice the header height: with a 40 px header, the finger must
			// lift more than 80 px below where it went down.
			if (mDownY >= 0 && ev.getY() - mDownY > mHeader.getHeight() * 2) {
				refresh();
			}
			mDownY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so getCount() - 1 is the footer. For example,
		// 10 rows give 12 positions, and position 11 must be visible.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore(false);
		}
	}
}
