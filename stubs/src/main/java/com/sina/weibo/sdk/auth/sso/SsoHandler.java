// Stands in for the old Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler (absent from the 11.x SDK in the
// build). Weibo sign-in through it is not rebuilt: authorize reports an error to its listener.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class SsoHandler {
    public static final int ERROR_UNAVAILABLE = -1;

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "Weibo sign-in is not available", null));
    }

    /** No sign-in ever waits for an activity result here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
