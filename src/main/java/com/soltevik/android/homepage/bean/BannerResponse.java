/*
 * Response carrying a list of BannerBean in Body, along with whatever BaseResponse holds; toString
 * prints only Body.
 */
package com.soltevik.android.homepage.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class BannerResponse extends BaseResponse {
	public List<BannerBean> Body;

	private static final long serialVersionUID = 1L;

	public List<BannerBean> getBody() {
		return Body;
	}

	public void setBody(List<BannerBean> body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "BannerResponse [Body=" + Body + "]";
	}
	
	
}
