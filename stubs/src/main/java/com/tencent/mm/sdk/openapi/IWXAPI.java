// Stands in for the old WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI: the handle that sends requests to WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /** @return whether the app id was registered with WeChat. */
    boolean registerApp(String appId);

    /** @return whether the request reached WeChat. */
    boolean sendReq(BaseReq req);
}
