/*
 * Turns a works reply into a DefaultWorksResponse. Msg and ResultCode are copied from the top
 * level, Succeed falls back to false, and the Body array is bound to DefaultWorksBean items when
 * it is present. A missing Succeed or Body does not stop parsing. The error and response hooks are
 * empty.
 */
package com.soltevik.android.api.callback.works;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.api.entity.works.DefaultWorksBean;
import com.soltevik.android.api.entity.works.DefaultWorksResponse;
import com.soltevik.android.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DefaultWorksCallback extends Callback<DefaultWorksResponse> {
    @Override
    public DefaultWorksResponse parseNetworkResponse(Response response) throws Exception {
        DefaultWorksResponse worksDefaultResponse=new DefaultWorksResponse();
        // The body text is read once here; text that does not parse as a JSON object makes this
        // call throw, and the exception leaves the method.
        JSONObject jsonObject=JSONObject.parseObject(response.body().string());
        String Msg=jsonObject.getString("Msg");
        String ResultCode=jsonObject.getString("ResultCode");
        // An absent or null Succeed reads as false.
        boolean Succeed=jsonObject.getBooleanValue("Succeed");
        worksDefaultResponse.Msg=Msg;
        worksDefaultResponse.ResultCode=ResultCode;
        worksDefaultResponse.Succeed=Succeed;
        // The array is written back to JSON text and parsed into beans; a missing or null Body
        // leaves Body unset.
        if (jsonObject.getJSONArray("Body") != null) {
            // getJSONArray is called a second time and returns the same array checked above; an
            // empty array gives an empty list.
            List<DefaultWorksBean> defaultWorksBeans=JSONObject.parseArray(jsonObject.getJSONArray("Body").toJSONString(),DefaultWorksBean.class);
            worksDefaultResponse.Body=defaultWorksBeans;
        }
        return worksDefaultResponse;
    }

    @Override
    public void onError401(Call call, Exception e) {

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(DefaultWorksResponse response) {

    }
}
