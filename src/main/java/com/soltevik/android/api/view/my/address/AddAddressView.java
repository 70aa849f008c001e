/*
 * Declares what the add-address screen exposes: a result code, being filled with an existing
 * address's fields and id, login redirect, messages, progress dismissal and closing.
 */
package com.soltevik.android.api.view.my.address;

import com.soltevik.android.api.view.View;

public interface AddAddressView extends View {

    void setResultCode(int resultCode);

    void setDetailAddress(String detailAddress, String tel, String receiver,
                          String province, String city, String area,
                          String zcode, String nationalCode, String addressId);

    void startToLoginActivity();

    void showResponseMsg(String message);

    void disProgress();

    void finishActivity();
}
