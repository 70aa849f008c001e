/*
 * Wraps a list of MyOrderBean as the Body of a BaseResponse; toString prints only Body, not any
 * inherited fields.
 */
package com.soltevik.android.api.entity.my.myorder;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class MyOrderResponse extends BaseResponse{
	private static final long serialVersionUID = 1L;
	public List<MyOrderBean> Body;
	public List<MyOrderBean> getBody() {
		return Body;
	}
	public void setBody(List<MyOrderBean> body) {
		Body = body;
	}
	@Override
	public String toString() {
		return "MyOrderResponse [Body=" + Body + "]";
	}
	
	
}
