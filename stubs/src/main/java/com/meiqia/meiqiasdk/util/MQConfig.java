// Stands in for the Meiqia customer chat SDK's com.meiqia.meiqiasdk.util.MQConfig. The chat host is not part of
// this build: set-up always fails, so the chat screen is never opened.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public final class MQConfig {
    public static final int ERROR_UNAVAILABLE = -1;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        callback.onFailure(ERROR_UNAVAILABLE, "customer chat is not available");
    }
}
