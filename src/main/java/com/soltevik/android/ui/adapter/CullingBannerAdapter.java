/*
 * Binds banner entries to rows showing an image, title and summary, and turns a tap into
 * navigation chosen by the entry's URL. URLs containing one of the app's own scheme prefixes send
 * a broadcast with one fixed action and a name extra. Web URLs open ADActivity with the URL, and
 * anything else is only logged.
 */
package com.soltevik.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.BannerBean;
import com.soltevik.android.home.ADActivity;
import com.soltevik.android.util.LogUtil;

import java.util.List;

public class CullingBannerAdapter extends BaseQuickAdapter<BannerBean.BannersBean, BaseViewHolder> {

    /**
     * Used for image loading, sending the broadcasts and starting ADActivity, so it must stay
     * valid for as long as rows can be tapped.
     */
    public Context mContext;

    public CullingBannerAdapter(List<BannerBean.BannersBean> data, Context context) {
        super(R.layout.y_find_item_banner_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BannerBean.BannersBean item) {
        // Each bind sets the image, title and summary, so a recycled row does not keep a previous
        // banner's content.
        Glide.with(mContext).load(item.getMediaUrl()).into((ImageView) helper.getView(R.id.y_find_banner_item_iv));
        helper.setText(R.id.y_find_banner_tv_title, item.getTitle());
        helper.setText(R.id.y_find_banner_tv_content, item.getSummary());
        // A new listener is set on every bind and captures the item just bound, so a recycled row
        // navigates for its current banner.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching is by substring and the first match wins, so branch order matters; an
                // app URL that also contains "http" must be caught by an earlier branch. A null
                // URL is treated as empty and matches no branch.
                String url =item.getUrl() == null ? "" : item.getUrl();
                LogUtil.log("==============要跳转的URL："+url);
                Intent intent;
                if (url.contains("soltevik://my")){
                    intent = new Intent("com.soltevik.android.bannerto.gouyishu");
                    intent.putExtra("name","intent_banner_second");
                    mContext.sendBroadcast(intent);
                    LogUtil.log("my==============要跳转的URL："+url);
                }else if (url.contains("soltevik://buyart")){
                    intent = new Intent("com.soltevik.android.bannerto.gouyishu");
                    intent.putExtra("name","intent_banner_first");
                    intent.putExtra("item","first");
                    mContext.sendBroadcast(intent);
                    LogUtil.log("buyart==============要跳转的URL："+url);
                }else if (url.contains("soltevik:///YWCollectArtViewController")){
                    intent = new Intent("com.soltevik.android.bannerto.gouyishu");
                    intent.putExtra("name","intent_banner_cang");
                    mContext.sendBroadcast(intent);
                    LogUtil.log("YWCollectArtViewController==============要跳转的URL："+url);
                }else if (url.contains("soltevik://collectart")){
                    intent = new Intent("com.soltevik.android.bannerto.gouyishu");
                    intent.putExtra("name","intent_banner_cang");
                    mContext.sendBroadcast(intent);
                    LogUtil.log("collectart==============要跳转的URL："+url);
                }else if (url.contains("http")){
                    intent = new Intent(mContext, ADActivity.class);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                    LogUtil.log("http==============要跳转的URL："+url);
                }else{
                    LogUtil.log("未知URL==============要跳转的URL："+url);
                }
            }
        });
    }
}
