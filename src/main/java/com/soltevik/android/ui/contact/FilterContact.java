/*
 * Pairs the presenter and view sides of the filter screen. The Presenter loads artist and filter
 * data, sorts artists into User entries, and builds or resets request parameter maps from two
 * lists of FilterParams.BodyBean. The View receives those results through its setup methods and
 * sets up its own list and tag widgets.
 */
package com.soltevik.android.ui.contact;

import com.soltevik.android.api.entity.category.Artist;
import com.soltevik.android.api.entity.category.FilterParams;
import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.ui.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterContact {

    /**
     * sortArtists turns artist beans into the User list that View.setupArtistsData accepts;
     * initParamsMap and resetParamsMap take the same pair of lists.
     */
    public interface Presenter extends com.soltevik.android.api.presenter.Presenter {
        void loadArtistsData(String artistsName);

        ArrayList<User> sortArtists(List<Artist.BodyBean.ArtistsBean> artistsBeen);

        void loadData(String urlPath);

        HashMap<String, Object> initParamsMap(List<FilterParams.BodyBean> filterList, List<FilterParams.BodyBean> bodyList);

        HashMap<String, Object> resetParamsMap(List<FilterParams.BodyBean> filterList, List<FilterParams.BodyBean> bodyList);

        HashMap<String, String> removeValueDisAndBodyDisMap(String method, HashMap<String, String> valueMap);
    }

    /**
     * It is bound to this contract's Presenter through the BaseView type parameter.
     */
    public interface View extends BaseView<Presenter> {

        void setupArtistsData(List<User> userList);

        void loadArtistsData();

        void replaceContent();

        void setupBodyData(List<FilterParams.BodyBean> bodyBeanList);

        void initRecyclerView();

        void initTagLayout();

        void setupFilterData(List<FilterParams.BodyBean> filterParamsBeanList);
    }
}
