/*
 * Turns the raw artist-page HTTP reply into an ArtistsNewResponse with fastjson. It copies Msg,
 * ResultCode and Succeed, then binds the Body object onto ArtistsNewBean. Its three callback
 * overrides do nothing.
 */
package com.soltevik.android.artists;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ArtistsNewCallback extends Callback<ArtistsNewResponse> {

    @Override
    public ArtistsNewResponse parseNetworkResponse(Response response) throws Exception {
        ArtistsNewResponse back = new ArtistsNewResponse();
        // Reading the body as a string consumes it, so the body can be read only once.
        JSONObject rb = JSONObject.parseObject(response.body().string());
        back.Msg = rb.getString("Msg");
        back.ResultCode = rb.getString("ResultCode");
        back.Succeed = rb.getBoolean("Succeed");
        JSONObject bodyJsonObject = rb.getJSONObject("Body");
        // A reply without Body leaves back.Body null while the status fields are still filled.
        if (bodyJsonObject != null) {
            // Serializes the nested object back to text and parses it again so fastjson binds it
            // onto the bean's fields.
            back.setBody(JSONObject.parseObject(bodyJsonObject.toString(),ArtistsNewBean.class));
        }
        return back;
    }

    @Override
    public void onError(Call call, Exception e) {
    }
    @Override
    public void onError401(Call call, Exception e) {
    }
    @Override
    public void onResponse(ArtistsNewResponse response) {
    }
}
