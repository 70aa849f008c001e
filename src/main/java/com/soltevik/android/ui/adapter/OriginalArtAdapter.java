/*
 * Adapter for a sectioned list of OriginalArt entries built on BaseSectionQuickAdapter, which
 * sends header entries to convertHeader and all others to convert. Headers show the entry's header
 * text. Body cells show a Glide-loaded preview image and a display name, both read from the
 * entry's t payload.
 */
package com.soltevik.android.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.ui.model.OriginalArt;

import java.util.List;

/**
 * @describe 寻找原作页面的适配器
 */
public class OriginalArtAdapter extends BaseSectionQuickAdapter<OriginalArt, BaseViewHolder> {
    public static final String TAG = OriginalArtAdapter.class.getSimpleName();


    public OriginalArtAdapter(int layoutResId, int sectionHeadResId, List<OriginalArt> data) {
        // The base constructor takes the header layout first, so the two ids are passed in the
        // reverse order of this constructor's own parameters.
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, OriginalArt item) {
        helper.setText(R.id.tv_category_header, item.header);
        helper.getView(R.id.tv_category_header).setEnabled(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, OriginalArt item) {
        // For body entries, item.t must be a ParamsBean; any other type throws ClassCastException
        // here.
        OriginalArt.BodyBean.ParamsBean paramsBean = (OriginalArt.BodyBean.ParamsBean) item.t;
        // getContext comes from the base adapter, so no context field is kept here.
        Glide.with(getContext())
                .load(paramsBean.getPreviewImgUrl())
                .into((ImageView) helper.getView(R.id.iv_original_art));

        helper.setText(R.id.tv_category_content, paramsBean.getDisplayName());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    /**
     * View type used for section headers.
     */
    public static int getSectionHeaderView() {
        return 1092;
    }
}
