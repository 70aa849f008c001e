/*
 * Renders a mixed list of voucher rows: type 0 rows are section titles, and types 1 and 2 share
 * one voucher layout filled from the item's ReplaceCodeBean. For a voucher row, convert fills in
 * the face value, name, validity dates, stacking text and minimum spend. It then picks a grey or a
 * colored palette, depending on whether the voucher can be used. Last, it shows a used or expired
 * stamp. The mFrom value given at construction decides, together with usability, whether the
 * use-now button appears.
 */
package com.soltevik.android.ui.adapter.vouchers;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.vouchers.MulVouchersBean;
import com.soltevik.android.util.DateUtil;

import java.util.List;

public class VouchersAdapter extends BaseMultiItemQuickAdapter<MulVouchersBean, BaseViewHolder> {
    private static final String TAG = "VouchersAdapter";

    /**
     * Only compared with 1 in convert; with any other value, the use-now button is hidden on every
     * row.
     */
    private int mFrom;

    public VouchersAdapter(List<MulVouchersBean> data, int from) {
        super(data);
        // These keys must equal the values MulVouchersBean.getItemType returns; 1 and 2 inflate
        // the same layout, so convert binds them in one shared branch.
        addItemType(0, R.layout.y_activity_vouchers_item_title);
        addItemType(1, R.layout.y_activity_vouchers_item);
        addItemType(2, R.layout.y_activity_vouchers_item);

        this.mFrom = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, MulVouchersBean item) {
        // A type other than 0, 1 or 2 matches no case and leaves the row unbound.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.y_activity_vouchers_title_tv, item.getTitle());
                break;
            case 1:
            case 2:
                String faceValue = String.valueOf(item.getReplaceCodeBean().getFaceValue());
                // Cutting at the first dot drops the fraction without rounding, so 50.0 shows as
                // "50" and 49.9 shows as "49".
                if (faceValue.contains(".")) {
                    faceValue = faceValue.substring(0, faceValue.indexOf("."));
                }
                String name = item.getReplaceCodeBean().getName();


                helper.setText(R.id.y_activity_item_vouchers_face_value_tv, faceValue);
                helper.setText(R.id.y_activity_item_vouchers_name_tv, getContext().getString(R.string.voucher_name, name));

                //时间
                long start = DateUtil.getTimeFromISO8601TimeType(item.getReplaceCodeBean().getStartTime());
                long end = DateUtil.getTimeFromISO8601TimeType(item.getReplaceCodeBean().getExpirationTime());
                String startTime = DateUtil.yyyyDotmmDotddDotFromMilliseconds(start);
                String endTime = DateUtil.yyyyDotmmDotddDotFromMilliseconds(end);
                helper.setText(R.id.y_activity_item_vouchers_time_tv, startTime + " - " + endTime);
                //叠加与说明
                boolean superpositioned = item.getReplaceCodeBean().isSuperpositioned();
                String displayTypes = item.getReplaceCodeBean().getDisplayTypes();
                // Both branches fill a string template with displayTypes; the flag only chooses
                // which of the two templates is used.
                if (superpositioned) {
                    helper.setText(R.id.y_activity_item_vouchers_type_tv, getContext().getString(R.string.vouchers_display_type, displayTypes));
                } else {
                    helper.setText(R.id.y_activity_item_vouchers_type_tv, getContext().getString(R.string.vouchers_display_along, displayTypes));
                }

                double min = item.getReplaceCodeBean().getMinimum();
                // Zero or a negative minimum uses the template that has no amount; any positive
                // minimum is passed as the format argument of vouchers_min.
                if (min <= 0)
                    helper.setText(R.id.y_activity_item_vouchers_min_tv, getContext().getString(R.string.vouchers_min_zero));
                else
                    helper.setText(R.id.y_activity_item_vouchers_min_tv, getContext().getString(R.string.vouchers_min, min));


                boolean canUse = item.getReplaceCodeBean().isCanUse();
                // Both branches set the color of every text view, because a row view can be reused
                // for another voucher; a view left unset would keep the previous voucher's color.
                if (!canUse) {//不可使用状态
                    int faceValueTvColor = ContextCompat.getColor(getContext(), R.color.warm_grey);
                    helper.setTextColor(R.id.y_activity_item_vouchers_face_value_tv, faceValueTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_name_tv, faceValueTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_coin, faceValueTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_min_tv, faceValueTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_type_tv, faceValueTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_time_tv, faceValueTvColor);

                    // An unusable voucher never shows the selection mark, whatever isSelected
                    // returns.
                    helper.setVisible(R.id.y_activity_item_vouchers_selected_iv, false);
                } else {
                    int faceValueTvColor = ContextCompat.getColor(getContext(), R.color.tomato);
                    int nameTvColor = ContextCompat.getColor(getContext(), R.color.black);
                    int typeTvColor = ContextCompat.getColor(getContext(), R.color.black_two);
                    int timeTvColor = ContextCompat.getColor(getContext(), R.color.brownish_grey);
                    helper.setTextColor(R.id.y_activity_item_vouchers_face_value_tv, faceValueTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_name_tv, nameTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_coin, faceValueTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_min_tv, nameTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_type_tv, typeTvColor);
                    helper.setTextColor(R.id.y_activity_item_vouchers_time_tv, timeTvColor);

                    helper.setVisible(R.id.y_activity_item_vouchers_selected_iv, item.getReplaceCodeBean().isSelected());
                }
                if (mFrom == 1 && canUse) {
                    helper.setVisible(R.id.y_activity_item_vouchers_user_now_btn, true);
                } else {
                    helper.setVisible(R.id.y_activity_item_vouchers_user_now_btn, false);
                }


                long nowTime = System.currentTimeMillis();
                // The expiration string is parsed again here instead of reusing end; both calls
                // get the same input.
                long expirTime = DateUtil.getTimeFromISO8601TimeType(item.getReplaceCodeBean().getExpirationTime());
                // A used voucher shows the used stamp even when it has also expired. A voucher
                // counts as expired only when the current time is strictly later than its
                // expiration time, so one that expires at this very millisecond shows no stamp.
                // The last branch hides the stamp so that a reused row drops an earlier one.
                if (item.getReplaceCodeBean().isUsed()) {//已使用
                    helper.setVisible(R.id.y_activity_item_vouchers_state_iv, true);
                    helper.setImageDrawable(R.id.y_activity_item_vouchers_state_iv, ContextCompat.getDrawable(getContext(), R.drawable.y_activity_item_vouchers_used_icon));
                } else if (nowTime - expirTime > 0) {//已过期
                    helper.setVisible(R.id.y_activity_item_vouchers_state_iv, true);
                    helper.setImageDrawable(R.id.y_activity_item_vouchers_state_iv, ContextCompat.getDrawable(getContext(), R.drawable.y_activity_vouchers_item_expir_icon));
                } else {
                    helper.setVisible(R.id.y_activity_item_vouchers_state_iv, false);
                }
                break;
        }
    }
}
