/*
 * Binds FilterParams.BodyBean categories into a side list. The row at mPosition gets a white
 * background and the rest pale grey. A dot appears on each row whose name is a key in the current
 * parameter map. Callers drive it with setSelectionPosition and notiParamsChange, and each of
 * these rebinds every row.
 */
package com.soltevik.android.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.FilterParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 原创-筛选列表
 */
public class OriginalFilterAdapter extends BaseQuickAdapter<FilterParams.BodyBean, BaseViewHolder> {
    /**
     * Layout position of the highlighted row. -1 highlights none.
     */
    public int mPosition = -1;

    public ArrayList<String> ids = new ArrayList<>();
    private Map<String, Object> mMap = new HashMap<>();

    public OriginalFilterAdapter(int layoutResId, List<FilterParams.BodyBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FilterParams.BodyBean item) {
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.tv_filter_name, item.getDisplayName());
        if (mPosition == pos) {
            helper.setBackgroundResource(R.id.rl_filter_item, R.color.white);
        } else {
            helper.setBackgroundResource(R.id.rl_filter_item, R.color.pale_grey);
        }
        // A null map hides every dot. Only the presence of the key counts, not its value: a map
        // holding the key "风格" dots the row named 风格.
        if (mMap != null) {
            if (mMap.containsKey(item.getName())) {
                helper.setVisible(R.id.iv_item_dot, true);
            } else {
                helper.setVisible(R.id.iv_item_dot, false);
            }
        } else {
            helper.setVisible(R.id.iv_item_dot, false);
        }

    }

    /**
     * 设置位置
     */
    public void setSelectionPosition(int pos) {
        mPosition = pos;
        notifyDataSetChanged();
    }

    public void setChoosedItem(ArrayList<String> ids) {
        this.ids = ids;
        notifyDataSetChanged();
    }

    /**
     * 修改参数
     */
    public void notiParamsChange(Map<String, Object> map) {

        // Keeps the caller's map itself rather than a copy, so later changes the caller makes to
        // it show up on the next bind.
        mMap = map;
        notifyDataSetChanged();
    }

    private String getKeyValue(String name) {
        String value = null;
        switch (name) {
            case "尺寸":
                value = "minSize-maxSize";
                break;
            case "作品类别":
                value = "category";
                break;
            case "风格":
                value = "style";
                break;
            case "题材":
                value = "theme";
                break;
            case "颜色":
                value = "color";
                break;
            case "形状":
                value = "shape";
                break;
            case "价格":
                value = "minPrice-maxPrice";
                break;
            case "艺术家":
                value = "artistname";
                break;
        }

        return value;
    }

}
