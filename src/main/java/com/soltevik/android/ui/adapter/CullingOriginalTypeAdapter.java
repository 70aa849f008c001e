/*
 * Shows category names as a selectable strip where the row at current_position is highlighted and
 * every other row uses the normal colors.
 */
package com.soltevik.android.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;

import java.util.List;

// 这个类展示主题
public class CullingOriginalTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context mContext;

    /**
     * Compared with each row's layout position; it starts at 0, so the first row is highlighted
     * before any selection is made.
     */
    public int current_position = 0;

    public void setCurrentPos(int pos) {
        current_position = pos;
        // Every row is rebound so the old highlight is cleared and the new one drawn; for example
        // setCurrentPos(2) highlights row 2 and returns the previously selected row to normal.
        this.notifyDataSetChanged();
    }

    public CullingOriginalTypeAdapter(List<String> data, Context context) {
        super(R.layout.y_find_item_original_itemtype, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getLayoutPosition() == current_position) {
            TextView tv_type=helper.getView(R.id.y_find_original_tv_types);
            tv_type.setBackgroundColor(mContext.getResources().getColor(R.color.green_yw));
            tv_type.setTextColor(mContext.getResources().getColor(R.color.acolor_c10));
        } else{
            TextView tv_type=helper.getView(R.id.y_find_original_tv_types);
            tv_type.setBackgroundColor(mContext.getResources().getColor(R.color.acolor_c10));
            tv_type.setTextColor(mContext.getResources().getColor(R.color.acolor_c4));
        }
        helper.setText(R.id.y_find_original_tv_types, item);
    }


}
