/*
 * Callbacks that hand SpecialBean lists to the screen, one for a refresh and one for a loaded
 * page, and flag when paging has ended.
 */
package com.soltevik.android.api.view.find;

import com.soltevik.android.api.entity.find.SpecialBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface SpecialView extends View {

    void refreshupData(List<SpecialBean> ybZhuanTiBeans);

    void setupData(List<SpecialBean> ybZhuanTiBeans);

    void setLoadMoreEnd(boolean LoadMoreEnd);
}
