/*
 * Pairs the search screen's presenter and view interfaces, which add nothing to their base types.
 */
package com.soltevik.android.search.contact;

import com.soltevik.android.ui.BasePresenter;
import com.soltevik.android.ui.BaseView;

public class SearchContact {
    public interface Presenter extends BasePresenter {
    }


    public interface View extends BaseView<Presenter> {
    }
}
