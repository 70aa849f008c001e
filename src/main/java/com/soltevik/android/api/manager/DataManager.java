/*
 * Fetches the AppConfigService from the RetrofitHelper instance for the given context at
 * construction and keeps it in a private field.
 */
package com.soltevik.android.api.manager;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.service.AppConfigService;

public class DataManager {
    private AppConfigService mRetrofitService;

    public DataManager(Context context) {
        mRetrofitService = RetrofitHelper.getInstance(context).getServer();
    }

}
