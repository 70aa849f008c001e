/*
 * Success screen contract after a VIP payment; it receives the resulting VipVoucherBean.
 */
package com.soltevik.android.api.view.pay;

import com.soltevik.android.api.entity.vouchers.VipVoucherBean;
import com.soltevik.android.api.view.View;

public interface VipPaySuccessView extends View {
    void onSuccess(VipVoucherBean vipVoucherBean);
}
