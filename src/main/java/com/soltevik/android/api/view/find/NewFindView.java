/*
 * Callbacks for the find screen's presenter: the main FindNewBean response, a floating
 * advertisement, results of adding to cart or a phone-call request, a NewMultipleItem list and
 * error messages.
 */
package com.soltevik.android.api.view.find;

import com.soltevik.android.api.entity.find.PhoneCallModel;
import com.soltevik.android.api.entity.find.findnew.FindNewBean;
import com.soltevik.android.api.entity.find.findnew.NewMultipleItem;
import com.soltevik.android.api.entity.main.FloatAdvertisementModel;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface NewFindView extends View{


    void onSuccess(FindNewBean bodyResponse);

    void onError(String msg);

    void addShopCartSuccess();

    void addphoneSuccess(PhoneCallModel phoneCallModel);

    void onOrdered(List<NewMultipleItem> findItem);

    void advertisementSuccess(FloatAdvertisementModel bodyResponse);
}
