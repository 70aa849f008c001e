/*
 * Binds new artworks to rows with an image, the artist and artwork names, and either a formatted
 * price or the price_zoro view. Each bound position is then reported to a listener. Setting the
 * listener is optional; without one, binding only fills the row.
 */
package com.soltevik.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.ArtWorksBean;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class CullingNewArtworkAdapter extends BaseQuickAdapter<ArtWorksBean, BaseViewHolder>  {

    public Context mContext;
    public CullingNewArtworkAdapter(List<ArtWorksBean> data, Context context) {
        super(R.layout.y_find_item_new_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorksBean item) {
        // Marks the holder as not recyclable, so its views are not reused for another artwork.
        helper.setIsRecyclable(false);
        Glide.with(mContext).load(item.getImgUrl() + "@410w_1e_1c_1pr.src").placeholder(new ColorDrawable(Color.parseColor(item.getMainColor()))).into((ImageView)helper.getView(R.id.y_find_new_iv));
        helper.setText(R.id.y_find_new_tv_name,item.getArtistName());
        helper.setText(R.id.y_find_new_tv_name_ar,item.getArtworkName());

        // Zero shows the price_zoro view and hides the price. Both are set on every bind so the
        // two never show together.
        if (item.getPrice()==0){
            helper.getView(R.id.y_find_new_tv_price).setVisibility(View.GONE);
            helper.getView(R.id.y_find_new_tv_price_zoro).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.y_find_new_tv_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.y_find_new_tv_price_zoro).setVisibility(View.GONE);
            helper.setText(R.id.y_find_new_tv_price, "￥" + StringUtil.removeZeroFromDouble(item.getPrice()));
        }
        LogUtil.log("========1======"+helper.getAdapterPosition());
        LogUtil.log("========2========"+helper.getPosition());
        LogUtil.log("========3========="+item.getArtistId());
        LogUtil.log("========4=========="+helper.getLayoutPosition());
        // Called on every bind, not once per item, so a row bound again reports its position again
        // and the listener must tolerate repeats.
        if (listener!=null){
            listener.onItemShow(helper.getAdapterPosition());
        }
    }
    public onItemShowedListener listener;
    public void setOnItemShowedListener(onItemShowedListener itemListener) {

        this.listener = itemListener;

    }

    /**
     * Receives the adapter position of each row as it is bound; the value is a position, not an
     * artist id.
     */
    public interface onItemShowedListener {
        void onItemShow(int Position);

    }



}
