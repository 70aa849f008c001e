/*
 * Declares the view and presenter contract for the original-art finder screen. The presenter
 * builds a map from string keys to string lists out of OriginalArt body data, which the view
 * receives through setParamsName, and it runs keyword searches whose results reach
 * setupSearchResultData. The view also shows section data, filtering and the search animation.
 */
package com.soltevik.android.ui.contact;

import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.ui.BasePresenter;
import com.soltevik.android.ui.BaseView;
import com.soltevik.android.ui.model.OriginalArt;

import java.util.HashMap;
import java.util.List;

public class OriginalArtContact {
    public interface View extends BaseView<Presenter> {
        void loadData();

        void setupData(List<OriginalArt> originalArts);

        void setupSearchResultData(List<ArtWorksBean> data);

        void lookAround();

        void startFilter();

        void setParamsName(HashMap<String, List<String>> params);

        boolean cancelSearch();

        boolean startSearchAnimation(android.view.View v);

    }

    public interface Presenter extends BasePresenter {

        HashMap<String, List<String>> paramsName(List<OriginalArt.BodyBean> data);

        void searchArtWorksByKeyword(String words);
    }
}
