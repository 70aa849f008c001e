/*
 * Base type for receiving an OkHttp call's result. Subclasses turn the raw Response into T in
 * parseNetworkResponse and get it in onResponse, with separate hooks for 401 and for other errors.
 * onBefore, onAfter and inProgress do nothing unless overridden. The constants name keys of the
 * JSON response envelope.
 */
package com.soltevik.android.okhttp.callback;

import com.soltevik.android.util.LogUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T>
{
    public static final String RESULTCODE = "ResultCode";
    public static final String MSG = "Msg";
    public static final String SUCCEED ="Succeed";

    public void onBefore(Request request)
    {
    }

    public void onAfter()
    {
    }

    public void inProgress(float progress)
    {

    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError401(Call call, Exception e);
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);


    /**
     * Raw-typed default whose hooks only log; its 401 handler does nothing, and its parse returns
     * null.
     */
    public static Callback CALLBACK_DEFAULT = new Callback()
    {

        @Override
        public void onError401(Call call, Exception e) {

        }

        @Override
        public void onError(Call call, Exception e) {
            LogUtil.log(e.toString());
        }

        @Override
        public void onResponse(Object response) {
            LogUtil.log("responce=="+response);
        }

        @Override
        public Object parseNetworkResponse(Response response) throws Exception {
            LogUtil.log("responce=="+response.toString());
            return null;
        }
    };
}
