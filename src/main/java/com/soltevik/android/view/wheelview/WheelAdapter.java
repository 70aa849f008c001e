package com.soltevik.android.view.wheelview;

/**
 * Wheel simple adapter interface.
 * 简单的适配器接口
 * 这个接口的子类用远程记载设置在轮类. 你可以认为它像一个ListAdapter
 */
public interface WheelAdapter {

    /**
     * Gets items count
     * 获取item条数
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * If -1 is returned there will be used the default wheel width.
     *
     * @return the maximum item length or -1
     */
    int getMaximumLength();
}
