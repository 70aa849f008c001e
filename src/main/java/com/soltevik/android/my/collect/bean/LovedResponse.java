/*
 * Wraps a reply whose Body is a list of LovedBean, parsed by LovedCallback, alongside
 * BaseResponse's status fields.
 */
package com.soltevik.android.my.collect.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class LovedResponse extends BaseResponse {
	public List<LovedBean> Body;

	public List<LovedBean> getBody() {
		return Body;
	}

	public void setBody(List<LovedBean> body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "LovedResponse{" +
				"Body=" + Body +
				'}';
	}
}
