/*
 * Binds notification beans to activity_nf_rc_item rows through BaseQuickAdapter, which calls
 * convert for each item it shows, while LoadMoreModule adds the library's load-more support. Each
 * row shows the content, a send-time line with the sender, a red dot for unread items and a link
 * icon when the url has "http".
 */
package com.soltevik.android.ui.adapter.my.notifications;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.notificatons.NotificationBean;
import com.soltevik.android.util.DateUtil;

import java.util.List;

public class PullToRefreshAdapter  extends BaseQuickAdapter<NotificationBean, BaseViewHolder> implements LoadMoreModule {
    public PullToRefreshAdapter() {
        super(R.layout.activity_nf_rc_item);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void setNewData(List<NotificationBean> list) {
        super.setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationBean item) {
        helper.setText(R.id.activity_nf_rc_item_tv_content,item.getContent());
        // The send time goes from an ISO 8601 string to milliseconds and then to display form,
        // followed by a fixed separator and the sender's name.
        helper.setText(R.id.activity_nf_rc_item_tv_time, DateUtil.getYYMMDDhhmmssFromMilliseconds(DateUtil.getTimeFromISO8601TimeType(item.getSendTime()))+" 来自 "+item.getFromUserName());
        // Both branches set visibility, so a recycled holder never keeps the dot from an earlier
        // item.
        if (item.isHaveRead()){
            ((ImageView)helper.getView(R.id.activity_nf_rc_item_iv_red)).setVisibility(View.GONE);
        }else {
            ((ImageView)helper.getView(R.id.activity_nf_rc_item_iv_red)).setVisibility(View.VISIBLE);
        }
        String artWorkUrl = item.getUrl();
        if (artWorkUrl!=null&&!artWorkUrl.equalsIgnoreCase("")&&artWorkUrl.contains("http")){
            ((ImageView)helper.getView(R.id.activity_nf_rc_item_iv_link)).setVisibility(View.VISIBLE);
        }else {
            ((ImageView)helper.getView(R.id.activity_nf_rc_item_iv_link)).setVisibility(View.GONE);
        }

    }
}
