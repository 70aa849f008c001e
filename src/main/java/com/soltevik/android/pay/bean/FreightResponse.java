/*
 * Carries the freight list of a server reply next to the Succeed, ResultCode and Msg status fields
 * that FreightCallback copies onto it.
 */
package com.soltevik.android.pay.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class FreightResponse extends BaseResponse{
	private static final long serialVersionUID = 1L;
	public List<FreightBean> Body;
	//+ Succeed (bool)
	//+ ResultCode (string)
	//+ Msg (string)
	public List<FreightBean> getBody() {
		return Body;
	}
	public void setBody(List<FreightBean> body) {
		this.Body = body;
	}
	@Override
	public String toString() {
		return "FreightResponse [Body=" + Body + "]";
	}
}
