/*
 * Callback interface that receives the layout, the clicked child view and its position.
 */
package com.misatix.steven_demo_flowlayout_library;

import android.view.View;

/**
 * <p>
 * 功能描述：点击某个Item之后回调对象
 * <p>
 *
 */
public interface OnTagClickListener {
    public void onItemClick(FlowTagLayout parent, View view, int position);
}
