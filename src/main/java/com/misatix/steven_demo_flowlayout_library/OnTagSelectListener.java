package com.misatix.steven_demo_flowlayout_library;

import java.util.List;

/**
 * <p>
 * 功能描述：选中一个Item后，回调对象
 * <p>
 *
 */
public interface OnTagSelectListener {
    /**
     * @param selectedList 选中的position列表
     */
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
