/*
 * Turns an HTTP reply for the art-works list into an ArtWorksResponse. parseNetworkResponse reads
 * the whole body as one JSON object, copies its Msg, ResultCode and Succeed fields, and maps the
 * Body array into ArtWorksBean objects. The three result handlers are empty so that callers can
 * override them.
 */
package com.soltevik.android.home.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ArtWorksCallback extends Callback<ArtWorksResponse> {


    @Override
    public ArtWorksResponse parseNetworkResponse(Response response) throws Exception {
        ArtWorksResponse artWorksResponse = new ArtWorksResponse();
        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
        artWorksResponse.Msg = jsonObject.getString("Msg");
        artWorksResponse.ResultCode = jsonObject.getString("ResultCode");
        // getBooleanValue gives false when Succeed is absent, so a reply without the flag reads as
        // a failure.
        artWorksResponse.Succeed = jsonObject.getBooleanValue("Succeed");
        Object body = jsonObject.get("Body");
        // When Body is missing or JSON null, the Body field is never assigned, so callers get
        // whatever the new response object holds by default.
        if(body!=null){
            JSONArray jsonArray = jsonObject.getJSONArray("Body");
            // The array is written back to text and parsed again so fastjson builds typed
            // ArtWorksBean instances; an empty array gives an empty list.
            List<ArtWorksBean> artWorksList = JSONObject.parseArray(jsonArray.toString(),ArtWorksBean.class);
            artWorksResponse.Body = artWorksList;

        }
        return artWorksResponse;
    }

    /**
     * These are no-op handlers; CangYiShuFragment subclasses this callback, overrides all three
     * and calls super first.
     */
    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onResponse(ArtWorksResponse response) {
    }

    @Override
    public void onError(Call call, Exception e) {
    }
}
