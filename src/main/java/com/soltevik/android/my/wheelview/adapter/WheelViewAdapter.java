package com.soltevik.android.my.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-based wheel data source. Items come as recyclable Views, and the observers registered here
 * are told when the data changes.
 */
public interface WheelViewAdapter {

	/**
	 * 获取view数量
	 * 
	 * @return Item count
	 */
	public int getItemsCount();

	/**
	 * Get a View that displays the data at the specified position in the data set. You can either
	 * create a View manually or inflate it from an XML layout file. When the View is inflated,
	 * the parent View (GridView, ListView...) will apply layout parameters defined in the layout
	 * file. You can also ignore the layout parameters or decide to apply your own by creating a
	 * {@link ListView.LayoutParams} instance and calling {@link View#setLayoutParams(ViewGroup.LayoutParams)}.
	 * If you only intend to reuse the inflated View if it is non-null and of an appropriate type,
	 * call {@link View#getTag()} (or {@link View#getTag(int)}) and check that it is not null. If
	 * it isn't null and of the proper type, recycle it. If it is null, set the tag value with
	 * {@link View#setTag(Object)} (or {@link View#setTag(int, Object)}) after you are done
	 * setting up the new view.
	 * 
	 * @param index
	 *            Position of the item whose data we want within the adapter's data set
	 * @param convertView
	 *            View to recycle, if not null
	 * @param parent
	 *            ViewGroup containing the returned View
	 * 
	 * @return A view
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * Returns a view for a slot that has no item. When convertView is not null it may be recycled,
	 * as in getItem.
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 * 
	 * @param observer
	 *            the object that gets notified
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this adapter via
	 * {@link #registerDataSetObserver}.
	 * 
	 * @param observer
	 *            the object to unregister
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);

}
