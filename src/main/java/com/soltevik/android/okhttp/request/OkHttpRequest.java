/*
 * Subclasses supply the body in buildRequestBody and the method in buildRequest. generateRequest
 * calls them in that order, on a builder already holding the url, tag and headers, when
 * RequestCall makes the Call.
 */
package com.soltevik.android.okhttp.request;

import com.soltevik.android.okhttp.utils.Exceptions;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request as the builders collected it. Subclasses choose the body and the method.
 */
public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, Object> params;
    protected Map<String, String> headers;

    protected OkHttpRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers) {
        if (url == null) {
            Exceptions.illegalArgument("url can not be null.");
        }
        this.url = url;
        this.tag = tag;
        // A null params map becomes an empty map, so subclasses loop over it without a null check;
        // headers may stay null.
        this.params = params == null ? new LinkedHashMap<String, Object>() : params;
        this.headers = headers;
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(Request.Builder builder, RequestBody requestBody);

    public Request generateRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value for the same name, so each key yields one
                // header.
                builder.header(header.getKey(), header.getValue());
            }
        }
        // The body is built first and passed on whether or not buildRequest uses it.
        return buildRequest(builder, buildRequestBody());
    }

    public RequestCall build() {
        return new RequestCall(this);
    }
}
