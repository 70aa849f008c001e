/*
 * Builds a GET from the url plus every param; each value becomes text through String.valueOf and
 * is appended as a query pair.
 */
package com.soltevik.android.okhttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * GET with the params appended to the url's query.
 */
public class GetRequest extends OkHttpRequest {

    public GetRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers) {
        super(url, tag, params, headers);
    }

    @Override
    protected RequestBody buildRequestBody() {
        // Returns no body, since a GET carries none; buildRequest ignores this argument.
        return null;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        // HttpUrl.get throws IllegalArgumentException on a url it cannot parse. Query pairs
        // already in the url stay, and params are added after them.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
