/*
 * Builds a PreviewMainListReponse from a preview reply: amounts and package details come from the
 * nested Body object, the Goods array is mapped into PreviewMainListBean items, and the status
 * fields come from the top level.
 */
package com.soltevik.android.pay.callback;

import com.alibaba.fastjson.JSONObject;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.pay.bean.PreviewMainListBean;
import com.soltevik.android.pay.bean.PreviewMainListReponse;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PreviewMainListCallback extends Callback<PreviewMainListReponse>
{

	@Override
	public PreviewMainListReponse parseNetworkResponse(Response response) throws Exception {
		
		PreviewMainListReponse res = new PreviewMainListReponse();
		
		JSONObject baseBean = JSONObject.parseObject(response.body().string());
		JSONObject jsonObject = baseBean.getJSONObject("Body");
		
		// getDouble returns a boxed Double that is unboxed into each double setter, so Body and
		// each of these five keys must be present; a missing one raises a NullPointerException.
		res.setFrameAmount(jsonObject.getDouble("FrameAmount"));
		res.setFreight(jsonObject.getDouble("Freight"));
		res.setSum(jsonObject.getDouble("Sum"));
		res.setTotalAmount(jsonObject.getDouble("TotalAmount"));
		res.setPackageDiscountAmount(jsonObject.getDouble("PackageDiscountAmount"));
		res.setPackageName(jsonObject.getString("PackageName"));
		res.setPackageImgUrl(jsonObject.getString("PackageImgUrl"));
		
		// The array is turned back into text and parsed again so each element maps onto
		// PreviewMainListBean; Goods must be present for the toString call to work.
		String jsonArray = jsonObject.getJSONArray("Goods").toString();
		List<PreviewMainListBean> goodsList = JSONObject.parseArray(jsonArray, PreviewMainListBean.class);
		res.setGoods(goodsList);
		
		res.Msg = baseBean.getString("Msg");
		res.ResultCode = baseBean.getString("ResultCode");
		res.Succeed = baseBean.getBoolean("Succeed");
		
		return res;
	}

	@Override
	public void onError(Call call, Exception e) {
		
	}

	@Override
	public void onResponse(PreviewMainListReponse reponse) {
		
	}

	@Override
	public void onError401(Call call, Exception e) {
		
	}

}
