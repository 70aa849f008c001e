/*
 * Lists filter options as chips whose colours follow each ParamsBean's choosed flag: dark
 * background with white text when chosen, light background with dark text otherwise.
 * setCurrentPosition toggles one chip with single choice, onRestoredPosition reapplies a saved
 * choice or clears all with -1, and resetData clears every choice. Each of them rewrites the flags
 * in the adapter's data and then refreshes the whole list.
 */
package com.soltevik.android.ui.adapter.category;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.ParamsBean;

import java.util.List;

public class FilterCommAdapter extends BaseQuickAdapter<ParamsBean, BaseViewHolder> {
    /**
     * Updated only by setCurrentPosition; restore and reset leave it unchanged, and it starts at
     * 0.
     */
    private int mCurrentPosition;

    public FilterCommAdapter() {
        super(R.layout.y_filter_item_comm);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamsBean item) {
        int bgColor,textColor;
        // Both colours are set on every bind so a recycled chip never keeps the look of its
        // previous item.
        if (item.isChoosed()){
            bgColor=ContextCompat.getColor(getContext(),R.color.black_three);
            textColor=ContextCompat.getColor(getContext(),R.color.white);
        }else{
             bgColor=ContextCompat.getColor(getContext(),R.color.white_two);
             textColor=ContextCompat.getColor(getContext(),R.color.black_two);
        }

        helper.setBackgroundColor(R.id.filter_item_comm_tv,bgColor);
        helper.setTextColor(R.id.filter_item_comm_tv, textColor);
        helper.setText(R.id.filter_item_comm_tv, item.getDisplayName());
    }
    /**
     * 设置当前点击位置
     *
     * @param currentPosition 点击位置
     */
    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        List<ParamsBean> data = getData();
        // Tapping a chosen chip unchooses it; tapping another clears all flags first so at most
        // one stays chosen. The index must be valid for the current data.
        if (data.get(mCurrentPosition).isChoosed()) {
            data.get(mCurrentPosition).setChoosed(false);
        } else {
            for (ParamsBean bean : data) {
                bean.setChoosed(false);
            }
            data.get(mCurrentPosition).setChoosed(true);
        }
        notifyDataSetChanged();
    }
    /**
     * 恢复之前的位置
     * 可能会传入-1 这样情况就是重置
     *
     */
    public void onRestoredPosition(int position) {
        List<ParamsBean> data = getData();
        for (ParamsBean bean : data) {
            bean.setChoosed(false);
        }
        // Position -1 leaves everything cleared; any other value must be a valid index.
        if (position > -1) {
            data.get(position).setChoosed(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     */
    public void resetData() {
        // Clears only the flags; the data list and mCurrentPosition are untouched.
        List<ParamsBean> data = getData();
        for (ParamsBean bean : data) {
            bean.setChoosed(false);
        }

        notifyDataSetChanged();
    }
    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
