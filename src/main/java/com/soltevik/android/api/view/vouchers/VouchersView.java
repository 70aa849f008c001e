/*
 * Vouchers screen contract: the MulVouchersBean list, login redirect and a refresh flag.
 */
package com.soltevik.android.api.view.vouchers;

import com.soltevik.android.api.entity.vouchers.MulVouchersBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface VouchersView extends View {

    void setupData(List<MulVouchersBean> mDataList);

    void startToLoginActivity();

    void setRefreshing(boolean isRefresh);
}
