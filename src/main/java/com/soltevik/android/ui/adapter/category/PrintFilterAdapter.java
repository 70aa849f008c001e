/*
 * Shows a filter list made of group headers, text parameter chips and shape or color tiles, and
 * tracks which entries are selected. Each row's selection lives in its ParamsBean flag, and
 * convert repaints the row from that flag. setCurrentPosition toggles one row, onRestoredPosition
 * re-applies a single saved selection, and resetData clears selections. Each of these three
 * finishes with a full refresh.
 */
package com.soltevik.android.ui.adapter.category;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.FilterParams;
import com.soltevik.android.api.entity.category.MulFilter;
import com.soltevik.android.api.entity.category.ParamsBean;

import java.util.List;

public class PrintFilterAdapter extends BaseMultiItemQuickAdapter<MulFilter, BaseViewHolder> {

    /**
     * Starts at -1 and is overwritten by every call to setCurrentPosition.
     */
    private int mCurrentPosition = -1;

    public PrintFilterAdapter(List<MulFilter> data) {
        super(data);
        // The number returned by MulFilter.getItemType picks the layout: 0 for a group header, 1
        // for a text chip, 2 for a shape or color tile.
        addItemType(0, R.layout.item_filter_display_name);
        addItemType(1, R.layout.item_filter_param);
        addItemType(2, R.layout.item_filter_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, MulFilter item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.item_filter_normal_display_name, item.getBodyBean().getDisplayName());
                break;
            case 1:
                /*普通的滤镜列表*/
                ParamsBean paramsBean = item.getParamsBean();
                int cardColor;
                int textColor;
                // Both branches set both colors so that a recycled row never keeps the selected
                // look of the item it showed before.
                if (paramsBean.isChoosed()) {
                    cardColor = ContextCompat.getColor(getContext(), R.color.black_three);
                    textColor = ContextCompat.getColor(getContext(), R.color.white);
                } else {
                    cardColor = ContextCompat.getColor(getContext(), R.color.white_two);
                    textColor = ContextCompat.getColor(getContext(), R.color.black_two);
                }
                helper.setBackgroundColor(R.id.item_filter_normal_tv, cardColor);
                helper.setBackgroundColor(R.id.item_filter_normal_cv, cardColor);
                helper.setTextColor(R.id.item_filter_normal_tv, textColor);
                helper.setText(R.id.item_filter_normal_tv, paramsBean.getDisplayName());
                break;
            case 2:
                /*形状和颜色的滤镜列表*/
                ParamsBean colorBean = item.getParamsBean();
                // Shape tiles swap between the selected and normal icon inside the shape view.
                // Color tiles keep the same swatch image and show or hide a separate check overlay
                // on top of it.
                if (colorBean.getDisplayType().equals("形状")) {
                    helper.setVisible(R.id.filter_item_color_iv, false);
                    helper.setVisible(R.id.filter_item_shape_iv, true);
                    /*显示选择还是普通状态，true就是被选择了*/
                    if (colorBean.isChoosed()) {
                        helper.setImageResource(R.id.filter_item_shape_iv, colorBean.getSelectResId());
                    } else {
                        helper.setImageResource(R.id.filter_item_shape_iv, colorBean.getResourceId());
                    }
                } else if (colorBean.getDisplayType().equals("颜色")) {
                   /* 颜色滤镜列表，item_filter_color*/
                    helper.setVisible(R.id.filter_item_color_iv, true);
                    helper.setVisible(R.id.filter_item_shape_iv, false);
                    if (colorBean.isChoosed()) {
                        helper.setVisible(R.id.filter_item_color_selector, true);
                        /*根据颜色选择不同的颜色,如果选中的是白色，就使用黑色的选中图标*/
                        helper.setImageDrawable(R.id.filter_item_color_selector,
                                item.getDisplayName().equals("白色") ? AppCompatResources.getDrawable(getContext(), R.drawable.icon_filter_color_selector_black) :
                                        AppCompatResources.getDrawable(getContext(), R.drawable.icon_filter_color_selector_white));
                    } else {
                        helper.setVisible(R.id.filter_item_color_selector, false);
                    }
                    helper.setImageResource(R.id.filter_item_color_iv, colorBean.getResourceId());
                }
                break;
        }
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        List<MulFilter> data = getData();
        // currentPosition must be a valid index into getData(). The params bean and the body bean
        // are read from that same row.
        ParamsBean bean = data.get(currentPosition).getParamsBean();
        FilterParams.BodyBean body = data.get(currentPosition).getBodyBean();
        // Tapping a selected row deselects it. Otherwise the new selection is made exclusive
        // within its group: for example, when picking one chip, any other type-1 chip whose body
        // name matches is cleared first.
        if (bean.isChoosed()) {
            /*取消选择*/
            bean.setChoosed(false);
        } else {
            /*重置其他选择*/
            for (MulFilter item : data) {
                // Only type-1 rows with the same body name are cleared. Chips in other groups keep
                // their selection, and type-2 shape or color rows are not touched by this loop.
                if (item.getItemType() == 1 && item.getBodyBean().getName().equals(body.getName())) {
                    item.getParamsBean().setChoosed(false);
                }
            }
            /*设置选择*/
            bean.setChoosed(true);
        }
        // Refreshes the whole list because rows other than the tapped one may have been
        // deselected.
        notifyDataSetChanged();
    }

    public void onRestoredPosition(int position) {
        List<MulFilter> data = getData();
        /*所有标签取消标记*/
        for (MulFilter item : data) {
            // Unlike setCurrentPosition, this clears type-1 rows in every group, so at most one
            // chip stays selected after the restore.
            if (item.getItemType() == 1) {
                item.getParamsBean().setChoosed(false);
            }
        }
        /*恢复正在选择的标签*/
        if (position > -1) {
            data.get(position).getParamsBean().setChoosed(true);
        }
        notifyDataSetChanged();
    }

    public void resetData(){
        for (MulFilter item : getData()) {
            // Only type-1 chips are cleared. Shape and color tiles keep their chosen state.
            if (item.getItemType() == 1) {
                item.getParamsBean().setChoosed(false);
            }
        }
        notifyDataSetChanged();
    }
}
