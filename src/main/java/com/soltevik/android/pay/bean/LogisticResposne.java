/*
 * Carries the logistic entries of a server reply plus the inherited status fields;
 * LogisticCallback fills it in.
 */
package com.soltevik.android.pay.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class LogisticResposne extends BaseResponse{

	private static final long serialVersionUID = 1L;

	public List<LogisticBean> Body;

	public List<LogisticBean> getBody() {
		return Body;
	}

	public void setBody(List<LogisticBean> body) {
		this.Body = body;
	}

	@Override
	public String toString() {
		return "LogisticResposne [Body=" + Body + "]";
	}

}
