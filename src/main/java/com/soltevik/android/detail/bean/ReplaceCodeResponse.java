/*
 * Carries a list of ReplaceCodeBean entries as the Body of a BaseResponse; toString prints that
 * list, or null when Body is unset.
 */
package com.soltevik.android.detail.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

/**
 * @class 替换券的集合
 */
public class ReplaceCodeResponse extends BaseResponse {
	
	public List<ReplaceCodeBean> Body;

	@Override
	public String toString() {
		return "ReplaceCodeResponse{" +
				"Body=" + Body +
				'}';
	}

	public List<ReplaceCodeBean> getBody() {
		return Body;
	}

	public void setBody(List<ReplaceCodeBean> body) {
		Body = body;
	}
	
	

}
