/*
 * Binds each ArtWorksBean to one card of the fragment_gouyishu_pull_item layout in a two-column
 * list, through BaseQuickAdapter, which calls convert for every row it shows. Implementing
 * LoadMoreModule lets the library's load-more support be attached. Before Glide loads the picture,
 * the image view is resized to half the given width and to the artwork's aspect ratio. The price
 * line then switches between a member label and a yuan price.
 */
package com.soltevik.android.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;

public class BuyArtListAdapter extends BaseQuickAdapter<ArtWorksBean,BaseViewHolder> implements LoadMoreModule {

    public Context mContext;
    /**
     * Full width in pixels that the two columns share, set once in the constructor.
     */
    public int mWidth;

    public BuyArtListAdapter(int width,Context context) {
        super(R.layout.fragment_gouyishu_pull_item);
        mWidth = width;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWorksBean item) {
        // Two columns minus a 6dp gap. With mWidth 1080 and dip2px giving 18, each card is
        // (1080-18)/2 = 531 px, and an 800 by 1200 artwork gets height 1200/800*531 = 796.5, cut
        // to 796.
        int item_width = (mWidth - DensityUtil.dip2px(mContext, 6))/2;
        float item_height = item.getImgHeight() / (float)item.getImgWidth() * item_width;

        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.item_img).getLayoutParams();
        layoutParams.width = item_width;
        layoutParams.height = (int)item_height;
        helper.getView(R.id.item_img).setLayoutParams(layoutParams);

        LogUtil.log("宽高====" + item_width+ "-----------" + item_height);

        helper.setText(R.id.fragment_gouyishu_pull_tv_author,item.ArtistName);
        helper.setText(R.id.fragment_gouyishu_pull_tv_name, item.getArtworkName() + " , " + item.getYear());
        // Collectable items priced 0 show the member label instead of a price. Both branches set
        // both visibilities because a recycled row keeps the state of its last item.
        if (item.isCollect() && item.getPrice() == 0){
            helper.getView(R.id.fragment_gouyishu_pull_tv_black_vip).setVisibility(View.VISIBLE);
            helper.getView(R.id.fragment_gouyishu_pull_tv_black_price).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.fragment_gouyishu_pull_tv_black_vip).setVisibility(View.GONE);
            helper.getView(R.id.fragment_gouyishu_pull_tv_black_price).setVisibility(View.VISIBLE);
            helper.setText(R.id.fragment_gouyishu_pull_tv_black_price,"￥"+
                    StringUtil.removeZeroFromDouble(item.Price));
        }
        helper.setText(R.id.fragment_gouyishu_pull_tv_size, item.ArtworkMaterial + " " + item.Size);
        // The medium-size suffix from the app's picture config is appended to ImgUrl. getMainColor
        // must return a string Color.parseColor accepts, or it throws before loading starts.
        Glide.with(mContext).load(item.ImgUrl + SoftApplication.softApplication.getAppConfigPic().getMedium_2x()).placeholder(new ColorDrawable(Color.parseColor(item.getMainColor()))).into((ImageView) helper.getView(R.id.item_img));
    }
}
