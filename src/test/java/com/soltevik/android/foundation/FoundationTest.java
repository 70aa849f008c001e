/*
 * Tests shared app plumbing against AppDriver's server: stored tokens seen through both
 * SharedPrefHelper and the injected AuthTokenLocalDataSource, the login, VIP and first-run flags,
 * the stored config, OkHttpUtils requests with parameters and tokens, 401 routing, and refresh of
 * an expired access token. Requests are asynchronous: call and body store whichever callback fires
 * in an AtomicReference, and waitFor polls it, settling 100 ms at a time up to 50 times, so a
 * missing callback fails after about 5 seconds.
 */
package com.soltevik.android.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.AppDriver;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.core.data.Result;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.framework.bean.SubBaseResponse;
import com.soltevik.android.framework.callback.SubBaseBodyCallback;
import com.soltevik.android.framework.callback.SubBaseBodyResponse;
import com.soltevik.android.framework.db.app_config.YwAppConfig;
import com.soltevik.android.framework.db.app_config.YwAppConfigService;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.live.LiveTest;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.okhttp.builder.RequestBuilder;
import com.soltevik.android.okhttp.callback.StringCallback;
import com.soltevik.android.util.AppConfigUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Call;

/** The shared foundation: the stored login state and the raw HTTP client against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void tokensLoginAndVipLiveInTheAppStores() {
        // A token written through either object is read back through the other, so both go to the
        // same store.
        SharedPrefHelper prefs = SharedPrefHelper.getInstance();
        AuthTokenLocalDataSource tokens = SoftApplication.coreComponent().provideAuthToken();
        prefs.setAccessToken("access-1");
        assertEquals("access-1", tokens.getAccessToken());
        tokens.setRefreshToken("refresh-1");
        assertEquals("refresh-1", prefs.getRefreshToken());

        // Login starts false in a fresh app and follows setAppLoginState both ways.
        assertFalse(SoftApplication.softApplication.getIsAppLogin());
        prefs.setAppLoginState(true);
        assertTrue(SoftApplication.softApplication.getIsAppLogin());
        prefs.setAppLoginState(false);
        assertFalse(SoftApplication.softApplication.getIsAppLogin());

        assertFalse(prefs.getIsVip());
        prefs.setIsVip(true);
        assertTrue(prefs.getIsVip());

        // Fresh-install defaults: first load true, load time "0", video sound on, config version
        // 0.
        assertTrue(prefs.getThreeLoadFirst());
        assertEquals("0", prefs.getThreeLoadTime());
        assertTrue(prefs.getVideoVoiceOpen());
        assertEquals(0, prefs.getAppConfigVersion());

        // The device id is not the "unkown" fallback, and a second call gives the same value.
        String id = SoftApplication.getIMEIForPhone();
        assertNotEquals("unkown", id);
        assertEquals(id, SoftApplication.getIMEIForPhone());
    }

    @Test
    public void theStoredConfigGivesTheWeiboAddress() {
        YwAppConfigService.getInstance().save(new YwAppConfig(null, "{\"Body\":{\"AboutUsUrl\":\"~/web/about\",\"WeiboAddress\":\"~/web/weibo\"}}"));
        String weibo = AppConfigUtils.getWeiboAddress();
        // Only the ending is checked, so whatever replaces the leading ~ does not matter.
        assertTrue(weibo, weibo.endsWith("/web/weibo"));   // the first stored row counts; each holds the seed's addresses
    }

    @Test
    public void okHttpUtilsSendsParamsTokensAndReports401() throws Exception {
        // A wrong password comes back as an ordinary response with Succeed false and the message,
        // not through onError.
        SubBaseResponse wrong = call(OkHttpUtils.get().url(Constants_http.HTTP_REFRESH_TOKEN)
                .addParams("account", "13800000001").addParams("password", "wrong1"));
        assertFalse(wrong.Succeed);
        assertEquals("账号或密码错误", wrong.Msg);

        SubBaseBodyResponse login = body(OkHttpUtils.get().url(Constants_http.HTTP_REFRESH_TOKEN)
                .addParams("account", "13800000001").addParams("password", "test123"));
        assertTrue(login.Succeed);
        // The login Body is JSON text; its Token is the refresh token, which is then exchanged for
        // an access token.
        String refresh = JSONObject.parseObject(login.Body).getString("Token");
        SubBaseBodyResponse access = body(OkHttpUtils.get().url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", refresh));
        assertTrue(access.Succeed);

        // Without a header of its own the request carries the stored token.
        SharedPrefHelper.getInstance().setAccessToken(JSONObject.parseObject(access.Body).getString("Token"));
        // No Authorization header is added here, so this succeeds only because the stored access
        // token is attached.
        SubBaseBodyResponse user = body(OkHttpUtils.get().url(Constants_http.HTTP_USERS));
        assertTrue(user.Msg, user.Succeed);
        assertTrue(user.Body, user.Body.contains("测试用户"));

        // A refused token reaches onError401, not onError.
        AtomicReference<String> outcome = new AtomicReference<>();
        // This explicit header carries a token the server refuses; outcome records which of the
        // three callbacks fired.
        OkHttpUtils.get().url(Constants_http.HTTP_USERS).addHeader("Authorization", "SoltevikToken nope").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError401(Call call, Exception e) {
                        outcome.set("401");
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        outcome.set("error " + e);
                    }

                    @Override
                    public void onResponse(SubBaseResponse response) {
                        outcome.set("response");
                    }
                });
        waitFor(outcome);
        assertEquals("401", outcome.get());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheRequestRetried() throws Exception {
        // Signs in through LiveTest's helper, then the server expires the access tokens, so
        // validate's first request is refused and has to refresh and retry.
        LiveTest.signIn("13800000001", "test123");
        AuthTokenLocalDataSource tokens = SoftApplication.coreComponent().provideAuthToken();
        String expired = tokens.getAccessToken();
        AppDriver.server().expireAccessTokens();
        // runBlocking calls the suspending validate from Java by passing the continuation through;
        // its Result comes back as answer.
        Object answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SoftApplication.coreComponent().provideUserRepository().validate(continuation));
        assertTrue(String.valueOf(answer), answer instanceof Result.Success);
        // A different stored access token shows the refreshed one was saved.
        assertNotEquals(expired, tokens.getAccessToken());
    }

    /**
     * Any callback ends the wait, and an exception stored by onError or onError401 fails the
     * instanceof check with that exception as the message.
     */
    private static SubBaseResponse call(RequestBuilder request) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        request.build().execute(new StringCallback() {
            @Override
            public void onError401(Call call, Exception e) {
                result.set(e);
            }

            @Override
            public void onError(Call call, Exception e) {
                result.set(e);
            }

            @Override
            public void onResponse(SubBaseResponse response) {
                result.set(response);
            }
        });
        waitFor(result);
        assertTrue(String.valueOf(result.get()), result.get() instanceof SubBaseResponse);
        return (SubBaseResponse) result.get();
    }

    /**
     * Like call, but through SubBaseBodyCallback, whose response carries Body as text for JSON
     * parsing.
     */
    private static SubBaseBodyResponse body(RequestBuilder request) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        request.build().execute(new SubBaseBodyCallback() {
            @Override
            public void onError401(Call call, Exception e) {
                result.set(e);
            }

            @Override
            public void onError(Call call, Exception e) {
                result.set(e);
            }

            @Override
            public void onResponse(SubBaseBodyResponse response) {
                result.set(response);
            }
        });
        waitFor(result);
        assertTrue(String.valueOf(result.get()), result.get() instanceof SubBaseBodyResponse);
        return (SubBaseBodyResponse) result.get();
    }

    private static void waitFor(AtomicReference<?> result) throws InterruptedException {
        // At most 50 rounds of settle(100); the loop ends early once a callback has stored a
        // value.
        for (int i = 0; i < 50 && result.get() == null; i++) {
            AppDriver.settle(100);
        }
        assertNotNull("no callback", result.get());
    }
}
