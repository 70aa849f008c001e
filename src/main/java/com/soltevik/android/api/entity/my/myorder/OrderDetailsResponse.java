/*
 * Wraps a single OrderDetailsBean as the Body of a BaseResponse; Body is null until set, and
 * toString prints only Body.
 */
package com.soltevik.android.api.entity.my.myorder;

import com.soltevik.android.framework.bean.BaseResponse;

public class OrderDetailsResponse extends BaseResponse{
	private static final long serialVersionUID = 1L;
	public OrderDetailsBean Body;
	public OrderDetailsBean getBody() {
		return Body;
	}
	public void setBody(OrderDetailsBean body) {
		Body = body;
	}
	@Override
	public String toString() {
		return "OrderDetailsResponse [Body=" + Body + "]";
	}
	
	
}
