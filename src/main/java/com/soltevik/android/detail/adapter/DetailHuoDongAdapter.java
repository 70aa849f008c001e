/*
 * Binds promotion entries to rows through BaseQuickAdapter. Each row shows the entry's text and
 * tag name, and tapping the row opens the entry's URL through ARouterManager.
 */
package com.soltevik.android.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.detail.bean.DetailAdsBean;
import com.soltevik.android.libs.arouter.ARouterManager;

import java.util.List;

public class DetailHuoDongAdapter extends BaseQuickAdapter<DetailAdsBean, BaseViewHolder> {
    public Context mContext;

    /**
     * The context must be an Activity, because the click handler casts it to one.
     */
    public DetailHuoDongAdapter(int layoutResId, List<DetailAdsBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DetailAdsBean item) {
        helper.setText(R.id.activity_detail_tv_huodong, item.getContent());
        helper.setText(R.id.activity_detail_tv_huodong_tips, item.getTagName());
        //添加点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null and empty, so such entries can still be
                // tapped but open nothing.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    ARouterManager.Companion.routerUrl((Activity) mContext, item.getUrl());
                }
            }
        });
    }
}
