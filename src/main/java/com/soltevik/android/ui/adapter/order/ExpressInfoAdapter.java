/*
 * Binds one row of a shipment tracking timeline, with position 0 drawn as the latest step and all
 * later rows as history. Each row shows the message from getItem2. Its time comes from parsing
 * getItem1 as an ISO 8601 string into milliseconds, then formatting that back into a date string.
 */
package com.soltevik.android.ui.adapter.order;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.order.express.ExpressInfoBodyItem;
import com.soltevik.android.util.DateUtil;

public class ExpressInfoAdapter extends BaseQuickAdapter<ExpressInfoBodyItem, BaseViewHolder> {
    public ExpressInfoAdapter(int layoutResId) {
        super(layoutResId);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, ExpressInfoBodyItem item) {
        // Both branches set the colours and the dot explicitly because view holders are reused.
        // Without that, a holder first bound at position 0 would keep its black text and current
        // dot when it is rebound to a later row.
        if (helper.getLayoutPosition() != 0){
            helper.setTextColor(R.id.activity_express_info_item_msg_tv, ContextCompat.getColor(getContext(),R.color.warm_grey))
                    .setTextColor(R.id.activity_express_info_item_time_tv, ContextCompat.getColor(getContext(),R.color.warm_grey));
            helper.setImageDrawable(R.id.activity_express_info_item_dot_iv, getContext().getDrawable(R.drawable.soltevik_me_order_logistics_history));
        }else{
            helper.setTextColor(R.id.activity_express_info_item_msg_tv, ContextCompat.getColor(getContext(),R.color.black))
                    .setTextColor(R.id.activity_express_info_item_time_tv, ContextCompat.getColor(getContext(),R.color.black));
            helper.setImageDrawable(R.id.activity_express_info_item_dot_iv, getContext().getDrawable(R.drawable.soltevik_me_order_logistics_now));
        }
        // Only the last row hides the connecting line. With five steps, position 4 hides it and
        // positions 0 to 3 show it.
        if (helper.getLayoutPosition() == getItemCount()-1 ){
            helper.setVisible(R.id.activity_express_info_item_line,false);
        }else{
            helper.setVisible(R.id.activity_express_info_item_line,true);
        }

        helper.setText(R.id.activity_express_info_item_msg_tv, item.getItem2());
        helper.setText(R.id.activity_express_info_item_time_tv, DateUtil.getStringDateFromMilliseconds(DateUtil.getTimeFromISO8601TimeType(item.getItem1())));
    }
    
}
