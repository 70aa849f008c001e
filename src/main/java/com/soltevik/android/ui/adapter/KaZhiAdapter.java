/*
 * Lists HuaKuangPaddingBean options by name with at most one highlighted, tracked by mCurrentPos,
 * where -1 means none is picked. The highlighted row gets a red background and pale red text; the
 * others get grey and brownish grey. Replacing the data clears the pick, and the pick can be read
 * back as an id or a name.
 */
package com.soltevik.android.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.detail.bean.HuaKuangPaddingBean;

import java.util.List;

public class KaZhiAdapter extends BaseQuickAdapter<HuaKuangPaddingBean, BaseViewHolder> {
    /**
     * -1 means no option is picked. The one-argument constructor leaves it at -1.
     */
    private int mCurrentPos = -1;

    public KaZhiAdapter(List<HuaKuangPaddingBean> data) {
        super(R.layout.activity_huakuang_kazhi_item, data);
    }

    public KaZhiAdapter(List<HuaKuangPaddingBean> data, int currentPos) {
        super(R.layout.activity_huakuang_kazhi_item, data);
        mCurrentPos = currentPos;
    }


    @Override
    protected void convert(BaseViewHolder helper, HuaKuangPaddingBean item) {
        HuaKuangPaddingBean mBean = item;
        int bodyPos = helper.getLayoutPosition();
        if (mCurrentPos == bodyPos) {
            helper.setBackgroundResource(R.id.activity_huakuang_kazhi_rl_tv, R.drawable.activity_huakuang_img_bg_red);
            helper.setTextColor(R.id.activity_huakuang_kazhi_tv, ContextCompat.getColor(getContext(), R.color.pale_red));
        } else {
            helper.setBackgroundResource(R.id.activity_huakuang_kazhi_rl_tv, R.drawable.activity_huakuang_img_bg_gray);
            helper.setTextColor(R.id.activity_huakuang_kazhi_tv, ContextCompat.getColor(getContext(), R.color.brownish_grey));
        }
        helper.setText(R.id.activity_huakuang_kazhi_tv, mBean.getName());
    }

    /**
     * Rebinds all rows so the old and new highlights both update. Returns its argument unchanged.
     */
    public int setCurrentPos(int currentPos) {
        mCurrentPos = currentPos;
        notifyDataSetChanged();
        return currentPos;
    }

    @Override
    public void setNewData(List<HuaKuangPaddingBean> data) {
        // Cleared before the new list is installed, so an index from the old list never highlights
        // or looks up an item in the new one.
        mCurrentPos = -1;
        super.setNewData(data);
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    /**
     * 0 stands for no pick. With mCurrentPos at -1 the result is 0; at 2 it is the id of the third
     * item.
     */
    public int getCurrentPaddingId()
    {
        return mCurrentPos == -1 ? 0 : getData().get(mCurrentPos).getId();
    }

    /**
     * Uses the pos argument, not mCurrentPos. -1 gives the "无卡纸" label, and any other value must
     * be a valid index.
     */
    public String getCurrentPaddingName(int pos)
    {
        return pos==-1?"无卡纸":getData().get(pos).getName();
    }
}
