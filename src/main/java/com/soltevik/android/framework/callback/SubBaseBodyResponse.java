package com.soltevik.android.framework.callback;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * Carries Body as text next to the common response fields.
 */
public class SubBaseBodyResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
	public String Body;

	public String getBody() {
		return Body;
	}

	@Override
	public String toString() {
		return "SubBaseBodyResponse{Body='" + Body + "'}";
	}
}
