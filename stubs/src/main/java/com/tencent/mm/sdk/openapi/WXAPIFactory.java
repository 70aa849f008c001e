// Stands in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. WeChat (sign-in, share, payment)
// is not part of this build: registering and sending fail, so no request is sent and no payment is ever made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.w("WXAPI", "WeChat is not available; " + req.getClass().getSimpleName() + " not sent (app id " + appId + ")");
                return false;
            }
        };
    }
}
