/*
 * Prints screen contract: two MulPrints list inputs, an error call carrying no details, and an
 * end-of-load-more signal.
 */
package com.soltevik.android.api.view.prints;

import com.soltevik.android.api.entity.prints.MulPrints;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface NewPrintsView extends View {

    void setupPrintsWorks(List<MulPrints> list);

    void setupPrintsData(List<MulPrints> mData);

    void onError();

    void setLoadMoreEnd();
}
