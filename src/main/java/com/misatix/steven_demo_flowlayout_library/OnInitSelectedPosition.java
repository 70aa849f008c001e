package com.misatix.steven_demo_flowlayout_library;

/**
 * <p>
 * 功能描述：初始化完成后每个Item控件是否被选中
 * <p>
 *
 */

public interface OnInitSelectedPosition {
    /**
     * 此次选中的position
     *
     * @return true，选中，false未被选中
     */
    boolean isSelectedPosition(int position);
}
