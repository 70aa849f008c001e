package com.soltevik.android.my.wheelview;

import com.soltevik.android.view.wheelview.WheelView;

/**
 * Implemented by code that must react when a wheel item is tapped.
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when current item clicked
	 * 
	 * @param wheel
	 *            the wheel view
	 * @param itemIndex
	 *            the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
