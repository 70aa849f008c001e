/*
 * Hot-word callbacks: onSuccess receives the bean, onError a message.
 */
package com.soltevik.android.api.view;

import com.soltevik.android.api.entity.find.NewHotWordBean;

public interface NewHotWordView extends View {
    void onSuccess(NewHotWordBean data);
    void onError(String msg);
}
