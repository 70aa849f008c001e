/*
 * Abstract fluent builder for an HTTP request. Subclasses collect url, tag, headers and params
 * into the protected fields and turn them into a RequestCall in build(). Every setter returns the
 * builder, so calls can be chained.
 */
package com.soltevik.android.okhttp.builder;

import com.soltevik.android.okhttp.request.RequestCall;

import java.util.Map;

public abstract class OkHttpRequestBuilder
{
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, Object> params;

    public abstract OkHttpRequestBuilder url(String url);

    public abstract OkHttpRequestBuilder tag(Object tag);

    public abstract OkHttpRequestBuilder headers(Map<String, String> headers);

    public abstract OkHttpRequestBuilder addHeader(String key, String val);

    public abstract RequestCall build();

    public abstract OkHttpRequestBuilder params(Map<String, Object> params);

    public abstract OkHttpRequestBuilder addParams(String key, Object val);
}
