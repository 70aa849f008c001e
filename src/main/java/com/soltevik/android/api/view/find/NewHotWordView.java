/*
 * Callbacks that pass a NewHotWordBean or an error message from the presenter to the screen.
 */
package com.soltevik.android.api.view.find;

import com.soltevik.android.api.entity.find.NewHotWordBean;
import com.soltevik.android.api.view.View;

public interface NewHotWordView extends View{
    void onSuccess(NewHotWordBean bodyResponse);

    void onError(String msg);
}
