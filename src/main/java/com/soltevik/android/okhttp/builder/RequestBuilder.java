/*
 * Collects the url, tag, headers, params and an optional file through chained setters that each
 * return this. build then turns them into the request class chosen by the method code given to the
 * constructor.
 */
package com.soltevik.android.okhttp.builder;

import com.soltevik.android.okhttp.request.GetRequest;
import com.soltevik.android.okhttp.request.PostFormRequest;
import com.soltevik.android.okhttp.request.PostJsonRequest;
import com.soltevik.android.okhttp.request.RequestCall;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The builder behind OkHttpUtils.get(), post(), PostJson() and postFile().
 */
public class RequestBuilder extends OkHttpRequestBuilder {
    /**
     * These are the codes build switches on; GET and POST_JSON have their own request classes, and
     * every other value falls to the form branch.
     */
    public static final int GET = 0;
    public static final int POST_FORM = 1;
    public static final int POST_JSON = 2;
    public static final int POST_FILE = 3;

    private final int method;
    private File file;

    public RequestBuilder(int method) {
        this.method = method;
    }

    @Override
    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public RequestBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public RequestBuilder addHeader(String key, String val) {
        // headers(map) after addHeader drops what was added; addHeader after headers(map) puts
        // into the caller's map itself. A repeated key keeps its last value.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }

    @Override
    public RequestBuilder params(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestBuilder addParams(String key, Object val) {
        // LinkedHashMap keeps params added here in insertion order; the same replace rules apply
        // as for headers.
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    public RequestBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        switch (method) {
            case GET:
                return new GetRequest(url, tag, params, headers).build();
            case POST_JSON:
                return new PostJsonRequest(url, tag, params, headers).build();
            default:
                // A file reaches the request only for POST_FILE; on a plain post() it is dropped
                // and the body is a form.
                return new PostFormRequest(url, tag, params, headers, method == POST_FILE ? file : null).build();
        }
    }
}
