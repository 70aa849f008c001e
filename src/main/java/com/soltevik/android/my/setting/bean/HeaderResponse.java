/*
 * Response wrapper whose Body carries the list of HeaderBean entries parsed by HeaderCallback,
 * with a getter and setter over the public field and a toString that prints only Body.
 */
package com.soltevik.android.my.setting.bean;

import com.soltevik.android.api.entity.my.setting.HeaderBean;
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
