package com.soltevik.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Weibo SDK's device-fingerprint class loads a native library (libsharewind.so) that a JVM can't load. Under
 * Robolectric (every run: robolectric.properties) it loads nothing; its one native method, instrumented by
 * Robolectric, answers null.
 */
@Implements(className = "com.weibo.ssosdk.WeiboSsoSdk", isInAndroidSdk = false)
public class ShadowWeiboSsoSdk {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
