/*
 * Response carrying a list of NewsBean in Body; toString prints only Body.
 */
package com.soltevik.android.homepage.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class NewsResponse extends BaseResponse {
	public List<NewsBean> Body;
	private static final long serialVersionUID = 1L;

	public List<NewsBean> getBody() {
		return Body;
	}

	public void setBody(List<NewsBean> body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "NewsResponse [Body=" + Body + "]";
	}

}
