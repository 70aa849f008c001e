package com.soltevik.android.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;

import java.util.List;

/**
 * 寻找原作：the chosen filter tags; tapping a tag's text reports it as a child click, which removes it.
 */
public class MyTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyTagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_original_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_original_tag, item);
    }
}
