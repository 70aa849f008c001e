/*
 * Response carrying a list of SpecialBean in Body with a fixed serialVersionUID; toString prints
 * only Body.
 */
package com.soltevik.android.homepage.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class SpecialResponse extends BaseResponse {

	public List<SpecialBean> Body;

	private static final long serialVersionUID = 1L;

	public List<SpecialBean> getBody() {
		return Body;
	}

	public void setBody(List<SpecialBean> body) {
		Body = body;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "SpecialResponse [Body=" + Body + "]";
	}

}
