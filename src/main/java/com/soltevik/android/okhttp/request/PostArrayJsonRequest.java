/*
 * Collects settings for a POST whose parameters are an object array: url, tag, params and headers,
 * each set by a chainable method that returns this. The header map is created on the first
 * addHeader call and keeps insertion order, and a repeated key replaces the earlier value.
 */
package com.soltevik.android.okhttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class PostArrayJsonRequest {


    protected Request.Builder builder = new Request.Builder();

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Object[] params;

    public PostArrayJsonRequest url(final String _url) {
        url = _url;
        return this;
    }

    public PostArrayJsonRequest tag(Object _tag) {
        this.tag = _tag;
        return this;
    }

    public PostArrayJsonRequest params(final Object[] _params) {
        params = _params;
        return this;
    }

    public PostArrayJsonRequest addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }
}
