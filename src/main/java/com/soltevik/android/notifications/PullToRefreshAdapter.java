/*
 * Binds each NotificationBean to one row of a list that supports load-more, showing the message
 * text, a formatted send time with the sender's name, an unread dot and a link icon.
 */
package com.soltevik.android.notifications;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.util.DateUtil;

import java.util.List;

public class PullToRefreshAdapter  extends BaseQuickAdapter<NotificationBean, BaseViewHolder> implements LoadMoreModule {

    public PullToRefreshAdapter() {
        super(R.layout.activity_nf_rc_item);
    }

    @Override
    public void setNewData(List<NotificationBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationBean item) {
        helper.setText(R.id.activity_nf_rc_item_tv_content, item.getContent());
        // sendTime is parsed as an ISO 8601 string into epoch milliseconds, then reformatted for
        // display and joined with the sender's name.
        long timeMillis = DateUtil.getTimeFromISO8601TimeType(item.getSendTime());
        String yymmddhhmmss = DateUtil.getYYMMDDhhmmssFromMilliseconds(timeMillis);
        helper.setText(R.id.activity_nf_rc_item_tv_time, yymmddhhmmss + " 来自 " + item.getFromUserName());
        // The red dot shows only while the item is unread, and it is set both ways because row
        // views are reused.
        if(item.isHaveRead()){
            ((ImageView)helper.getView(R.id.activity_nf_rc_item_iv_red)).setVisibility(View.GONE);
        }else{
            ((ImageView)helper.getView(R.id.activity_nf_rc_item_iv_red)).setVisibility(View.VISIBLE);
        }
        String urlInList = item.getUrl();
        if(urlInList != null && !urlInList.equalsIgnoreCase("") && urlInList.contains("http")){
            ((ImageView)helper.getView(R.id.activity_nf_rc_item_iv_link)).setVisibility(View.VISIBLE);
        }else{
            ((ImageView)helper.getView(R.id.activity_nf_rc_item_iv_link)).setVisibility(View.GONE);
        }
    }



}
