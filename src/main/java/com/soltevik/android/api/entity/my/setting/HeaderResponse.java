/*
 * Puts a list of HeaderBean in Body of the shared response envelope, and toString prints only that
 * list through each HeaderBean's own toString.
 */
package com.soltevik.android.api.entity.my.setting;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class HeaderResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public List<HeaderBean> Body;

	
	public List<HeaderBean> getBody() {
		return Body;
	}

	public void setBody(List<HeaderBean> body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "HeaderResponse [Body=" + Body + "]";
	}
	
    

}
