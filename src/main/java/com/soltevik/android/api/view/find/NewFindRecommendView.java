/*
 * Callbacks that pass a loaded NewRecommendMoreBean or an error message from the presenter to the
 * screen.
 */
package com.soltevik.android.api.view.find;

import com.soltevik.android.api.entity.find.findnew.NewRecommendMoreBean;
import com.soltevik.android.api.view.View;

public interface NewFindRecommendView extends View {

    void onError(String msg);

    void onSuceed(NewRecommendMoreBean newRecommendMoreBean);
}
