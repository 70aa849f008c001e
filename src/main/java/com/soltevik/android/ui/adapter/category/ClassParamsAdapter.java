/*
 * Shows category parameters as text chips with single selection stored in each ParamsBean's
 * choosed flag. In tag mode every chip is drawn white on black regardless of selection. Otherwise
 * convert colours each chip from its flag, setCurrentPosition toggles a tapped chip, and
 * setCurrentFormFilter restores a saved choice or clears all with -1. Each change rewrites the
 * flags and then refreshes the whole list.
 */
package com.soltevik.android.ui.adapter.category;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.ParamsBean;

import java.util.List;

/**
 * @Description 分类参数adapter
 */
public class ClassParamsAdapter extends BaseQuickAdapter<ParamsBean, BaseViewHolder> {
    /**
     * Last position passed to setCurrentPosition; setCurrentFormFilter does not update it, and it
     * starts at 0.
     */
    private int mCurrentPosition;
    /**
     * False for the no-argument constructor, which gives the selectable chip style.
     */
    private boolean mIsTag;

    public ClassParamsAdapter() {
        super(R.layout.y_class_params_item);
    }

    public ClassParamsAdapter(boolean isTag) {
        super(R.layout.y_class_params_item);
        mIsTag = isTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamsBean item) {
        helper.setText(R.id.class_params_item_tv, item.getDisplayName());
        // Tag mode ignores isChoosed entirely, so selection changes have no visible effect in that
        // mode.
        if (mIsTag) {
            int white=ContextCompat.getColor(getContext(),R.color.white);
            int black=ContextCompat.getColor(getContext(),R.color.black);
            helper.setTextColor(R.id.class_params_item_tv,white);
            helper.setBackgroundColor(R.id.class_params_item_tv,black);
        } else {
            udpateItemView(helper, item.isChoosed());
        }
    }

    /**
     * Toggle with single choice: with B chosen among A, B, C, tapping B leaves none chosen, while
     * tapping C clears all and chooses only C. The position must be a valid index into the current
     * data.
     */
    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        List<ParamsBean> data = getData();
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

    public void setCurrentFormFilter(int position) {
        //可能会传入-1 这样情况就是重置
        List<ParamsBean> data = getData();
        for (ParamsBean bean : data) {
            bean.setChoosed(false);
        }
        if (position > -1) {
            data.get(position).setChoosed(true);
        }
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Chosen chips are white text on black; the rest are brownish grey text on white, both set
     * each time because rows are recycled.
     */
    private void udpateItemView(BaseViewHolder helper, boolean isChoosed) {
        int textColor, textBgColor;
        if (isChoosed) {
            textColor = ContextCompat.getColor(getContext(), R.color.white);
            textBgColor = ContextCompat.getColor(getContext(), R.color.black);
        } else {
            textColor = ContextCompat.getColor(getContext(), R.color.brownish_grey);
            textBgColor = ContextCompat.getColor(getContext(), R.color.white);
        }
        helper.setTextColor(R.id.class_params_item_tv, textColor);
        helper.setBackgroundColor(R.id.class_params_item_tv, textBgColor);
    }
}
