/*
 * Works list screen contract covering three list kinds, ArtWorksBean, MulArtWorks and
 * DefaultWorksBean, plus refresh and load-more control, skip reset, setup calls for the list,
 * default-works, tag and text-input views, default-works visibility and opening the filter screen.
 */
package com.soltevik.android.api.view.works;

import com.soltevik.android.api.entity.category.MulArtWorks;
import com.soltevik.android.api.entity.works.DefaultWorksBean;
import com.soltevik.android.api.view.View;
import com.soltevik.android.home.bean.ArtWorksBean;

import java.util.List;

public interface WorksListView extends View {

    void setRefreshing(boolean refresh);

    void setEnableLoadMore(boolean enable);

    void resetSkip();

    /**
     * ArtWorksBean and MulArtWorks each have a setup call and a load-more call; default works and
     * recommendations have only a setup call.
     */
    void setupData(List<ArtWorksBean> works);

    void setupMulData(List<MulArtWorks> works);

    void setupDefaultWorksData(List<DefaultWorksBean> works);

    void setupRecommendData(List<MulArtWorks> works);

    void setupLoadMoreData(List<ArtWorksBean> works);

    void setupLoadMoreMulData(List<MulArtWorks> works);

    void setLoadMoreEnd();

    void initWorksListView();

    void initDefaultWorksListView();

    void initTagListView();

    void initEditText();

    void showDefaultWorksView();

    void hideDefaultWorksView();

    void startFilterActivity();
}
