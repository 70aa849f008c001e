/*
 * Callbacks that give the screen MulOriginal lists, separately for the main list and recommended
 * works, plus paging-end and error signals.
 */
package com.soltevik.android.api.view.find;

import com.soltevik.android.api.entity.find.original.MulOriginal;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface OriginalView extends View{
    void setupOriginalData(List<MulOriginal> mulOriginals);

    void setLoadMoreEnd();

    void setupRecommendWorks(List<MulOriginal> recommends);

    void onError();
}
