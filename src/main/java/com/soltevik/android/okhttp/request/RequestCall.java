package com.soltevik.android.okhttp.request;

import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;

/**
 * A built request, ready to be sent with execute.
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public Call buildCall() {
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(okHttpRequest.generateRequest());
    }

    /**
     * Sends the request; the callback's methods run on the main thread.
     */
    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
