/*
 * Turns a comment request's HTTP response into a CommentResponse by parsing the body text with
 * fastjson and copying its status fields and Body array. The three handler methods are empty, so
 * nothing happens when a parsed result, an error or a 401 error reaches them.
 */
package com.soltevik.android.detail.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.detail.bean.CommentBean;
import com.soltevik.android.detail.bean.CommentResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CommentRequestCallback extends Callback<CommentResponse> {

    @Override
    public CommentResponse parseNetworkResponse(Response response) throws Exception {

        CommentResponse resp = new CommentResponse();

        JSONObject jsonBean = JSONObject.parseObject(response.body().string());
        resp.Succeed = jsonBean.getBoolean("Succeed");
        resp.Msg = jsonBean.getString("Msg");
        resp.ResultCode = jsonBean.getString("ResultCode");

        // If the Body key is missing, getJSONArray returns null and Body is left unset, so the
        // response is still returned.
        if (jsonBean.getJSONArray("Body") != null) {
            // The array is turned back into text and parsed again so that fastjson builds typed
            // CommentBean entries rather than generic JSON objects.
            resp.Body = JSONObject.parseArray(jsonBean.getJSONArray("Body").toString(), CommentBean.class);
        }
        return resp;

    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onResponse(CommentResponse response) {

    }

    @Override
    public void onError401(Call call, Exception e) {

    }
}
