// Stands in for the old WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq: the common part of a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
