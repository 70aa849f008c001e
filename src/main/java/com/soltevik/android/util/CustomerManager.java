/*
 * Initializes the customer-service chat SDK with an app key on each call. Once initialization
 * reports success, it opens the SDK's chat screen from the given activity, and on failure nothing
 * is shown.
 */
package com.soltevik.android.util;

import android.app.Activity;
import android.content.Intent;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

public class CustomerManager {

    public static void startCustomerActiiivity(final Activity activity) {
        MQConfig.init(activity, "MEIQIA_APP_KEY_PLACEHOLDER", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                // 开始请求美洽SDK提供的聊天界面
                Intent intent = new MQIntentBuilder(activity).build();
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
