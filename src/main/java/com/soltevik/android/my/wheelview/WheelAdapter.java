package com.soltevik.android.my.wheelview;

/**
 * Text-based wheel data source: the item count, item text by index, and the longest item length.
 */
public interface WheelAdapter {
	/**
	 * 获取wheel items数目
	 * 
	 * @return the items count
	 */
	int getItemsCount();

	/**
	 * 获取wheel item.
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null

	 */
	String getItem(int index);

	/**
	 * 获取wheel items最大长度
	 * 
	 * @return the maximum length of wheel item
	 */
	int getMaximumLength();
}
