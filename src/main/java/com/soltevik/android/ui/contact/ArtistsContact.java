/*
 * Declares the contract between the artist list screen and its presenter. The view loads data and
 * shows a list of User entries, and the presenter turns an Artist model into the sorted ArrayList
 * of User that the view displays.
 */
package com.soltevik.android.ui.contact;

import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.ui.BasePresenter;
import com.soltevik.android.ui.BaseView;
import com.soltevik.android.ui.model.Artist;

import java.util.ArrayList;
import java.util.List;

public class ArtistsContact {
    public interface View extends BaseView<Presenter> {
        void loadData();

        void setupArtistsData(List<User> data);
    }

    public interface Presenter extends BasePresenter {
        ArrayList<User> sortArtists(Artist data);
    }

}
