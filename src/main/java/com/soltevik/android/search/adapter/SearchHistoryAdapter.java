/*
 * Feeds a list of NewSearchHistory records into a list view, one row per record showing its search
 * content and a clear icon. Callers hand in the list with setData, and the list view then pulls
 * rows through getCount and getView. getCount reports zero rows until a list is set. Rows are
 * recycled through a ViewHolder kept in each view's tag. A tap on a row's icon is passed, with
 * that row's position, to the listener registered through setOnItemClearListener, if one is set.
 */
package com.soltevik.android.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.framework.db.search.NewSearchHistory;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter
{

	/**
	 * Held by reference, so changes a caller makes to the same list show up the next time rows are
	 * drawn; setData itself does not ask the view to redraw.
	 */
	private List<NewSearchHistory> mSearchHistories;
	/**
	 * Used only to get the LayoutInflater that builds new rows.
	 */
	public Context mcContext;

	public SearchHistoryAdapter(Context mcContext) {
		super();

		this.mcContext = mcContext;
	}

	public void setData(List<NewSearchHistory> mSearchHistory)
	{
		this.mSearchHistories = mSearchHistory;
	}

	public List<NewSearchHistory> getData()
	{
		return mSearchHistories;
	}

	@Override
	public int getCount() {

		// A null list counts as zero rows, so the list can be drawn before setData is ever called.
		return mSearchHistories==null?0:mSearchHistories.size();
	}

	@Override
	public Object getItem(int position) {
		return mSearchHistories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when entries before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no recycled row to reuse, so a new row is inflated and
		// its child views are looked up once.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mcContext).inflate(R.layout.search_history_item, null);

			holder.search_history_tv_content = (TextViewForPingFang) convertView.findViewById(R.id.search_history_tv_content);
			holder.search_history_tip_icon_more = (ImageView) convertView.findViewById(R.id.search_history_tip_icon_more);

			// Storing the holder in the tag lets recycled rows skip the findViewById lookups in
			// the else branch.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Runs for new and recycled rows alike, overwriting whatever text the recycled row showed
		// before.
		holder.search_history_tv_content.setText(mSearchHistories.get(position).getSearchContent());

		// The listener is attached again on every bind so the captured position matches the row
		// now shown; a recycled row would otherwise report the position it had before.
		holder.search_history_tip_icon_more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener registered, taps on the icon do nothing.
				if(OnItemClearListener!=null){
					OnItemClearListener.onItemClear(position);
				}
			}
		});
		return convertView;
	}

	public class ViewHolder {
		public TextViewForPingFang search_history_tv_content;
		public ImageView search_history_tip_icon_more;
	}

	/**
	 * Receives the adapter position of the row whose icon was tapped; the adapter itself removes
	 * nothing from its list.
	 */
	public interface OnItemClearListener{
		void onItemClear(int position);
	}


	/**
	 * 点击清除按钮的回调
	 */
	public OnItemClearListener OnItemClearListener;
	/**
	 * Replaces any earlier listener, and passing null turns click reporting off.
	 */
	public void setOnItemClearListener(OnItemClearListener onItemClearListener) {
		OnItemClearListener = onItemClearListener;
	}

}
