/*
 * Keeps a context from construction, then in onCreate casts the given view to ConfigView and
 * builds a DataManager from that context, so onCreate must run before either field is used.
 */
package com.soltevik.android.api.presenter;

import android.content.Context;

import com.soltevik.android.api.entity.AppConfigBean;
import com.soltevik.android.api.manager.DataManager;
import com.soltevik.android.api.view.ConfigView;
import com.soltevik.android.api.view.View;

public class ConfigPresenter implements Presenter {
   private DataManager manager;
   private ConfigView mBookView;
    private AppConfigBean mBook;
    private Context mContext;

    public ConfigPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(View view) {
        mBookView = (ConfigView) view;
        manager = new DataManager(mContext);
    }
}
