/*
 * Wraps a collection reply: BaseResponse's status fields plus Body, the CollectBean list that
 * CollectCallback fills.
 */
package com.soltevik.android.my.collect.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class CollectResponse extends BaseResponse {

	public List<CollectBean> Body;

	public List<CollectBean> getBody() {
		return Body;
	}

	public void setBody(List<CollectBean> body) {
		Body = body;
	}

	@Override
	public String
	toString() {
		return "CollectResponse{" +
				"Body=" + Body +
				'}';
	}
}
