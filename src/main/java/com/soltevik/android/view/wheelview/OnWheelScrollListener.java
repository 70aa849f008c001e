package com.soltevik.android.view.wheelview;

/**
 * Wheel scrolled listener interface. <br>
 * The onScrollingStarted() method is called when the wheel starts scrolling and
 * onScrollingFinished() method is called when it is stopped. <br>
 * They both take the instance of the wheel as parameter
 *
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
