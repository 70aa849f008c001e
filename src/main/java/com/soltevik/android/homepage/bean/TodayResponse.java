/*
 * Wraps a single TodayBean in Body next to the status fields inherited from BaseResponse;
 * TodayCallback builds and fills it.
 */
package com.soltevik.android.homepage.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class TodayResponse extends BaseResponse{
	private static final long serialVersionUID = 1L;
	public TodayBean Body;

	public TodayBean getBody() {
		return Body;
	}

	public void setBody(TodayBean body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "TodayResponse [Body=" + Body + "]";
	}
	
	
	
}
