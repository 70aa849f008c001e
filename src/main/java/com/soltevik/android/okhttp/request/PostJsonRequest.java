/*
 * Builds a POST request whose body is JSON text with content type application/json;charset=utf-8.
 * Normally fastjson serializes the whole params map, so {"a":1} is sent as {"a":1}. If the map
 * holds the key "qwertyuiop", only the value under that key is serialized and sent, so
 * {"qwertyuiop":[1,2]} is sent as [1,2].
 */
package com.soltevik.android.okhttp.request;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.util.LogUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostJsonRequest extends OkHttpRequest {
    private static MediaType MEDIA_TYPE_PLAIN = MediaType.parse("application/json;charset=utf-8");
    private MediaType mediaType;

    public PostJsonRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers) {
        super(url, tag, params, headers);
        // mediaType has no other assignment in this class, so it ends up as the shared JSON type.
        if (mediaType == null) {
            mediaType = MEDIA_TYPE_PLAIN;
        }
    }

    @Override
    protected RequestBody buildRequestBody() {
        String json;
        if (params.containsKey("qwertyuiop")){
            json =JSONObject.toJSONString(params.get("qwertyuiop"));
            LogUtil.log(json);
            return RequestBody.create(mediaType, json);
        } else {
            json = JSONObject.toJSONString(params);
            LogUtil.log(json);
            return RequestBody.create(mediaType, json);
        }
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
