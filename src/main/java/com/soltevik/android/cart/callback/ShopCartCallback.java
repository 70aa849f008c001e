/*
 * Parses the HTTP response body as JSON into a ShopCartResponse, copying Msg, ResultCode and
 * Succeed and, when present, the "Body" array as a list of ShopCartBean. The error, 401 and
 * response hooks are empty, so parsing is all this callback does.
 */
package com.soltevik.android.cart.callback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.cart.bean.ShopCartBean;
import com.soltevik.android.cart.bean.ShopCartResponse;
import com.soltevik.android.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ShopCartCallback extends Callback<ShopCartResponse>{
		@Override
		public ShopCartResponse parseNetworkResponse(Response response) throws Exception {
			ShopCartResponse shopCartResponse = new ShopCartResponse();
			// OkHttp lets a response body be read only once, so the whole text is read here and
			// every field is taken from this single parse.
			String resultAll = response.body().string();
			JSONObject json = JSONObject.parseObject(resultAll);

			shopCartResponse.Msg = json.getString("Msg");//获取指定名称的内容
			shopCartResponse.ResultCode = json.getString("ResultCode");
			shopCartResponse.Succeed = json.getBoolean("Succeed");
			JSONArray jSONArray = json.getJSONArray("Body");
			// When present, "Body" must be a JSON array. It is turned back into text and parsed again as a list
			// of ShopCartBean.
			if (jSONArray != null) {
				shopCartResponse.Body = JSONObject.parseArray(jSONArray.toString(), ShopCartBean.class);
			}
			return shopCartResponse;
		}

		@Override
		public void onError(Call call, Exception e) {


		}

	@Override
	public void onError401(Call call, Exception e) {

	}

	@Override
	public void onResponse(ShopCartResponse response) {
	}


}
