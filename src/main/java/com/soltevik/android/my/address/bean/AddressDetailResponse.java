/*
 * Envelope for a single address reply: the inherited status fields Msg, Succeed and ResultCode
 * plus the parsed AddressDetailBean in Body.
 */
package com.soltevik.android.my.address.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class AddressDetailResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public AddressDetailBean Body;

	public AddressDetailBean getBody() {
		return Body;
	}

	public void setBody(AddressDetailBean body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "AddressDetailResponse [Body=" + Body + "]";
	}
}
