package com.soltevik.android;

import com.weibo.ssosdk.VisitorLoginListener;
import com.weibo.ssosdk.WeiboSsoSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The Weibo SDK's device-fingerprint class loads a native library (libsharewind.so) that a JVM can't load. Under
 * Robolectric (every run: robolectric.properties) it loads nothing; its one native method, instrumented by
 * Robolectric, answers null. Its visitor sign-in asks Weibo's service with that native fingerprint: here the service's
 * answer comes from the shadow, a visitor id (aid) and cookie (sub) of its own in the service's form, which the SDK
 * parses, keeps and hands to its listener as after the service's reply (then the SDK counts itself set up).
 */
@Implements(className = "com.weibo.ssosdk.WeiboSsoSdk", isInAndroidSdk = false)
public class ShadowWeiboSsoSdk {

    /** What Weibo's visitor sign-in service answers: retcode 20000000 (success) and the visitor's aid and sub. */
    static final String VISITOR_LOGIN_REPLY =
            "{\"retcode\":\"20000000\",\"msg\":\"\",\"data\":{\"aid\":\"01AhostVisitor0000000000000001\",\"sub\":\"_2AhostVisitorSub0001\"}}";

    @RealObject
    private WeiboSsoSdk realObject;

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** The SDK's own visitorLogin posts the fingerprint and parses the reply on a thread of its own; here the reply is at hand, so it answers at once. */
    @Implementation
    protected void visitorLogin(VisitorLoginListener listener) throws Exception {
        Method parse = WeiboSsoSdk.VisitorLoginInfo.class.getDeclaredMethod("parseJson", String.class);
        parse.setAccessible(true);
        WeiboSsoSdk.VisitorLoginInfo info = (WeiboSsoSdk.VisitorLoginInfo) parse.invoke(null, VISITOR_LOGIN_REPLY);
        Field kept = WeiboSsoSdk.class.getDeclaredField("mVisitorLoginInfo");
        kept.setAccessible(true);
        kept.set(realObject, info);
        listener.handler(info);
    }
}
