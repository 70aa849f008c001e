/*
 * Response with a boolean Body whose getter is named getBody rather than isBody; toString reports
 * only Body, under the label SubBaseBodyResponse.
 */
package com.soltevik.android.framework.callback;

import com.soltevik.android.framework.bean.BaseResponse;

public class SubBaseBolleanBodyResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public boolean Body;

	public boolean getBody() {
		return Body;
	}

	public void setBody(boolean body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "SubBaseBodyResponse [Body=" + Body + "]";
	}
}
