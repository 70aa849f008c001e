package com.soltevik.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a ListView that also asks for the next page (onLoad) when the list is
 * scrolled to its last row. setLoading(false) allows the next request.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

	public interface OnLoadListener {
		void onLoad();
	}

	private OnLoadListener onLoadListener;
	private ListView listView;
	private boolean loading;

	public RefreshLayout(Context context) {
		super(context);
	}

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (listView == null) {
			for (int i = 0; i < getChildCount(); i++) {
				if (getChildAt(i) instanceof ListView) {
					listView = (ListView) getChildAt(i);
					listView.setOnScrollListener(this);
				}
			}
		}
	}

	/**
	 * Only a scroll by the user that comes to rest on the last row asks for more, not a layout pass.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int count = view.getCount();
		boolean atEnd = count > 0 && view.getLastVisiblePosition() == count - 1;
		if (scrollState == SCROLL_STATE_IDLE && atEnd && !loading && !isRefreshing() && onLoadListener != null) {
			loading = true;
			onLoadListener.onLoad();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
