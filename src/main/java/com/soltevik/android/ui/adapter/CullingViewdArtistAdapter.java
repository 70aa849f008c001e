/*
 * Binds viewed artists to rows showing a circular avatar, the name and the resume text.
 */
package com.soltevik.android.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.ArtistsItemBean;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.CircleImageView;

import java.util.List;

public class CullingViewdArtistAdapter extends BaseQuickAdapter<ArtistsItemBean, BaseViewHolder> {
    public Context mContext;

    public CullingViewdArtistAdapter(Context context,List<ArtistsItemBean> data) {
        super(R.layout.y_find_item_viewed_artists_item,data);
        this.mContext = context;
        LogUtil.log("22222222222222222222222222222222222222");
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtistsItemBean item) {
        LogUtil.log("2222222222222222222222222============="+item.toString());
        // The row layout's avatar view must be a CircleImageView or this cast fails.
        Glide.with(mContext).load(item.getHeadImgUrl()).into((CircleImageView)helper.getView(R.id.y_find_viewdartists_iv_circle));
        helper.setText(R.id.y_find_viewdartists_tv_name,item.getName());
        // A resume that StringUtil.isNullOrEmpty rejects becomes an empty string. The text is set
        // in both branches so a recycled row never shows the previous artist's resume.
        if (StringUtil.isNullOrEmpty(item.getResume())){
            helper.setText(R.id.y_find_viewdartists_tv_content,"");
        }else{
            helper.setText(R.id.y_find_viewdartists_tv_content, item.getResume());
        }
    }
}
