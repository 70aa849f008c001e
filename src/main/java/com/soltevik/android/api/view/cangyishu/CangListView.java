/*
 * Callbacks through which a presenter passes artwork list pages, errors and login requests back to
 * the screen.
 */
package com.soltevik.android.api.view.cangyishu;

import com.soltevik.android.api.view.View;
import com.soltevik.android.home.bean.ArtWorksResponse;

public interface CangListView extends View {

    void onError(String msg);

    void onRefreshBack(ArtWorksResponse bodyResponse);

    void onMoreBack(ArtWorksResponse bodyResponse);

    void startLogin();
}
