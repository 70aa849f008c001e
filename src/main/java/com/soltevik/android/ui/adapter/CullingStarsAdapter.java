/*
 * Binds artists to rows with an avatar, name, resume and title, and marks the artist whose id
 * equals mId. That row shows an extra marker view and a bundled drawable in place of the level
 * image loaded for other rows. Each bind also reports the bound artist's id to an optional
 * listener.
 */
package com.soltevik.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.ArtistsItemBean;
import com.soltevik.android.util.LogUtil;

import java.util.List;

public class CullingStarsAdapter extends BaseQuickAdapter<ArtistsItemBean, BaseViewHolder>   {

    public Context mContext;
    /**
     * Holds the same list reference that the constructor passes to the base adapter.
     */
    public List<ArtistsItemBean> mList;
    public int mId;
    public CullingStarsAdapter(Context context,List<ArtistsItemBean> mList,int id) {
        super(R.layout.y_find_item_artiststars_item,mList);
        this.mContext = context;
        this.mList = mList;
        this.mId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtistsItemBean item) {
        LogUtil.log("看看哪个position是持续输出的===="+helper.getAdapterPosition()+"---"+helper.getLayoutPosition()+"---"+helper.getPosition()+"---"+helper.getOldPosition());
        // Both branches set the marker visibility and the level image, so a recycled row does not
        // keep the matching artist's marker.
        if (item.getId()==mId){
            helper.getView(R.id.y_find_star_rl_this).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Integer.valueOf(R.drawable.y_find_stars)).into((ImageView) helper.getView(R.id.y_find_star_iv_starnum));
        }else{
            helper.getView(R.id.y_find_star_rl_this).setVisibility(View.GONE);
            Glide.with(mContext).load(item.getLvImgUrl()).into((ImageView) helper.getView(R.id.y_find_star_iv_starnum));
        }
        Glide.with(mContext).load(item.getHeadImgUrl()).into((ImageView) helper.getView(R.id.y_find_star_circle));
        helper.setText(R.id.y_find_star_tv_name,item.getArtistName());
        helper.setText(R.id.y_find_star_tv_content, item.getResume());
        helper.setText(R.id.y_find_star_tv_artworkname, item.getTitle());
        // Runs on every bind, so the listener receives ids in binding order, and the last id it
        // receives belongs to the most recently bound row.
        if (listener!=null){
           listener.onArtistId(item.getId());
        }
    }

    public OnCurrentItemArtistIdListener listener;
    public void setOnCurrentItemArtistIdListener(OnCurrentItemArtistIdListener itemListener) {
        this.listener = itemListener;
    }
    public interface OnCurrentItemArtistIdListener {
        void onArtistId(int Id);

    }

}
