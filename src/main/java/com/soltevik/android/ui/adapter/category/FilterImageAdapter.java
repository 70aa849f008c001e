/*
 * Renders shape and colour filter options from ParamsBean items, with single selection in their
 * choosed flags. convert branches on the display type: shapes swap between a selected and a normal
 * image resource, while colours keep their swatch and overlay a selector mark whose tint is chosen
 * for contrast. setCurrentPosition toggles a tapped item, onRestoredPosition reapplies a saved
 * choice or clears all with -1, and resetData clears everything; each of them refreshes the whole
 * list.
 */
package com.soltevik.android.ui.adapter.category;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.ParamsBean;

import java.util.List;

public class FilterImageAdapter extends BaseQuickAdapter<ParamsBean,BaseViewHolder> {
    /**
     * Starts at -1 and changes only through setCurrentPosition.
     */
    private int mCurrentPosition=-1;
    public FilterImageAdapter() {
        super(R.layout.item_filter_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamsBean item) {
        // "形状" (shape) items show only the shape image, selected or normal; items of any display
        // type other than shape or colour leave the row unchanged.
        if (item.getDisplayType().equals("形状")){
            helper.setVisible(R.id.filter_item_color_iv,false);
            helper.setVisible(R.id.filter_item_shape_iv,true);
           // Chosen shapes use the bean's selected resource instead of drawing an overlay.
           if (item.isChoosed()){
               helper.setImageResource(R.id.filter_item_shape_iv,item.getSelectResId());
           }else{
               helper.setImageResource(R.id.filter_item_shape_iv,item.getResourceId());
           }

        }
        else if (item.getDisplayType().equals("颜色")){
            helper.setVisible(R.id.filter_item_color_iv,true);
            helper.setVisible(R.id.filter_item_shape_iv,false);
            if (item.isChoosed()){
                helper.setVisible(R.id.filter_item_color_selector,true);
                // A chosen white swatch gets the black selector mark and every other colour gets
                // the white one, so the mark stays visible against its swatch.
                if (item.getDisplayName().equals("白色")){
                    Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.icon_filter_color_selector_black);
                    helper.setImageDrawable(R.id.filter_item_color_selector,drawable);
                }else{
                    Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.icon_filter_color_selector_white);
                    helper.setImageDrawable(R.id.filter_item_color_selector,drawable);
                }
            }else{
                helper.setVisible(R.id.filter_item_color_selector,false);
            }
            // The swatch image is set whether or not the item is chosen; only the selector overlay
            // depends on the flag.
            helper.setImageResource(R.id.filter_item_color_iv,item.getResourceId());
        }
    }
    /**
     * 设置当前点击位置
     *
     * @param currentPosition 点击位置
     */
    public void setCurrentPosition(int currentPosition) {
        // Same toggle as the other filter adapters: re-tapping the chosen item clears it, and
        // tapping another makes it the only chosen item. The index must be valid.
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
    /**
     * 恢复之前的位置
     * 可能会传入-1 这样情况就是重置
     *
     */
    public void onRestoredPosition(int position) {
        // Position -1 resets all items; any other value must be a valid index and becomes the only
        // chosen item.
        List<ParamsBean> data = getData();
        for (ParamsBean bean : data) {
            bean.setChoosed(false);
        }
        if (position > -1) {
            data.get(position).setChoosed(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     */
    public void resetData() {
        // Clears every flag but leaves mCurrentPosition at its last value.
        List<ParamsBean> data = getData();
        for (ParamsBean bean : data) {
            bean.setChoosed(false);
        }

        notifyDataSetChanged();
    }

}
