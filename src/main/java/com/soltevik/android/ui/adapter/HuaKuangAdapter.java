/*
 * Shows frame thumbnails and highlights the row at mCurrentPos with a red background, with every
 * other row grey. Callers move the highlight with setCurrentPos, which rebinds every row, and read
 * a frame's name with getCurrentName.
 */
package com.soltevik.android.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;

import java.util.List;

public class HuaKuangAdapter extends BaseQuickAdapter<HuaKuangBodyBean, BaseViewHolder> {
    /**
     * Data index of the highlighted frame. A value such as -1 matches no layout position, so no
     * row is red.
     */
    private int mCurrentPos;

    public HuaKuangAdapter(List<HuaKuangBodyBean> data, int currentPosition) {
        super(R.layout.activity_huakuang_kuang_item, data);
        this.mCurrentPos = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuaKuangBodyBean item) {
        HuaKuangBodyBean mBean = item;
        int pos = helper.getLayoutPosition();
        if (pos == mCurrentPos) {
            helper.setBackgroundResource(R.id.activity_huakuang_kuang_item_ll_iv, R.drawable.activity_huakuang_img_bg_red);
        } else {
            helper.setBackgroundResource(R.id.activity_huakuang_kuang_item_ll_iv, R.drawable.activity_huakuang_img_bg_gray);
        }

        ImageView imageView = helper.getView(R.id.activity_huakuang_kuang_item_iv);
        Glide.with(getContext()).load(mBean.getArtworkFrame().getThumImg()).into(imageView);

    }

    /**
     * A full refresh is needed because both the old and the new highlighted rows change. Returns
     * its argument unchanged.
     */
    public int setCurrentPos(int currentPos) {
        mCurrentPos = currentPos;
        notifyDataSetChanged();
        return currentPos;
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    /**
     * -1 maps to the fixed "无框" label. Any other pos indexes the data directly, so it must be
     * within the list.
     */
    public String getCurrentName(int pos) {
        if (pos == -1) {
            return "无框";
        } else {
            return getData().get(pos).getArtworkFrame().getName();
        }
    }

}
