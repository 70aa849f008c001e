/*
 * Response carrying a boolean Body beside the inherited fields; toString shows only Body, and Body
 * is false until set.
 */
package com.soltevik.android.framework.callback;

import com.soltevik.android.framework.bean.BaseResponse;

public class SubBaseBodyBooleanResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
	
	public boolean Body;

	public boolean isBody() {
		return Body;
	}

	public void setBody(boolean body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "SubBaseBodyBooleanResponse{" +
				"Body=" + Body +
				'}';
	}
}
