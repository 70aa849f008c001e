/*
 * Declares what the receiver-address list screen exposes: it takes the loaded AddressListBean
 * list, and handles login redirect, messages, progress dismissal, closing and a VIP result
 * message.
 */
package com.soltevik.android.api.view.my.address;

import com.soltevik.android.api.entity.my.address.AddressListBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface ReceiverAddressView extends View {

    void setupAddressData(List<AddressListBean> mList);

    void startToLoginActivity();

    void showResponseMsg(String message);

    void disProgress();

    void finishActivity();

    /**
     * 获取VIP免费领取结果回调
     */
    void onVipFreeSucc(String message);
}
