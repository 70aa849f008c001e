/*
 * Owns the one OkHttpClient and main-thread Handler that all requests share. The static get, post,
 * PostJson and postFile start a RequestBuilder. Its RequestCall asks this class for the client to
 * make a Call, then hands itself back to execute. execute enqueues the call, sorts the response on
 * OkHttp's worker thread and posts each callback step through the handler.
 */
package com.soltevik.android.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.network.BaseInterceptor;
import com.soltevik.android.okhttp.builder.RequestBuilder;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Sends the requests that the builders make. Requests without their own Authorization header get
 * the stored access token. Results reach the callback on the main thread: onBefore, then
 * onResponse, onError401 (the token was refused; callers refresh it) or onError, then onAfter.
 */
public class OkHttpUtils {
    /**
     * getInstance creates it lazily under the class lock, so the token store is first read on the
     * first request.
     */
    private static OkHttpUtils instance;
    private final OkHttpClient okHttpClient;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        // SoftApplication's core component must be ready before the first getInstance call.
        AuthTokenLocalDataSource tokens = SoftApplication.coreComponent().provideAuthToken();
        final BaseInterceptor baseInterceptor = new BaseInterceptor(tokens);
        // A request that already has an Authorization header passes through unchanged; every other
        // one goes through BaseInterceptor. Both timeouts are ten seconds.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.request().header("Authorization") != null
                        ? chain.proceed(chain.request()) : baseInterceptor.intercept(chain))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(RequestBuilder.GET);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(RequestBuilder.POST_FORM);
    }

    public static RequestBuilder PostJson() {
        return new RequestBuilder(RequestBuilder.POST_JSON);
    }

    public static RequestBuilder postFile() {
        return new RequestBuilder(RequestBuilder.POST_FILE);
    }

    @SuppressWarnings("unchecked")
    public void execute(RequestCall requestCall, Callback callback) {
        // A null callback is replaced by the default one, so the steps below always have a
        // callback to call.
        final Callback finalCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final Call call = requestCall.buildCall();
        // This is posted before enqueue, and the main looper runs posts in order, so onBefore runs
        // ahead of any result step.
        delivery.post(() -> finalCallback.onBefore(call.request()));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, finalCallback, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Tested before isSuccessful because a 401 is also unsuccessful and would
                    // otherwise reach onError.
                    if (response.code() == 401) {
                        sendFailResult(call, new IOException("401 Unauthorized"), finalCallback, true);
                    } else if (!response.isSuccessful()) {
                        sendFailResult(call, new IOException("request failed, response's code is: " + response.code()), finalCallback, false);
                    } else {
                        // Parsing runs on the worker thread. The response is closed in finally, so
                        // the parser must read the body here, and only the parsed result crosses
                        // to the main thread.
                        final Object result = finalCallback.parseNetworkResponse(response);
                        delivery.post(() -> {
                            finalCallback.onResponse(result);
                            finalCallback.onAfter();
                        });
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing goes to onError.
                    sendFailResult(call, e, finalCallback, false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendFailResult(final Call call, final Exception e, final Callback callback, final boolean unauthorized) {
        delivery.post(() -> {
            if (unauthorized) {
                callback.onError401(call, e);
            } else {
                callback.onError(call, e);
            }
            // The error paths end with onAfter, just as the success path does.
            callback.onAfter();
        });
    }
}
