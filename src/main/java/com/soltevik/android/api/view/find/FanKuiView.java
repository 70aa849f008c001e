/*
 * Callbacks that pass a FanKuiBean result or an error message from the presenter to the screen.
 */
package com.soltevik.android.api.view.find;

import com.soltevik.android.api.entity.find.FanKuiBean;
import com.soltevik.android.api.view.View;

public interface FanKuiView extends View{
    void onSuccess(FanKuiBean bodyResponse);

    void onError(String msg);
    void onOrdered(FanKuiBean fanKuiBean);
}
