/*
 * Reply envelope whose Body holds one AddressDetailBean.
 */
package com.soltevik.android.api.entity.my.address;

import com.soltevik.android.framework.bean.BaseResponse;

public class AddressDetailResponse extends BaseResponse{

	private static final long serialVersionUID = 1L;


	public AddressDetailBean Body;

	public AddressDetailBean getBody() {
		return Body;
	}

	public void setBody(AddressDetailBean body) {
		Body = body;
	}

	/**
	 * Prints only Body; the fields inherited from BaseResponse are left out.
	 */
	@Override
	public String toString() {
		return "AddressDetailResponse [Body=" + Body + "]";
	}

}
