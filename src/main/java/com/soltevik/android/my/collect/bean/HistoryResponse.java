/*
 * Wraps a history reply: BaseResponse's status fields plus Body, the per-date HistoryBean groups
 * that HistoryCallback fills.
 */
package com.soltevik.android.my.collect.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class HistoryResponse extends BaseResponse {

	public List<HistoryBean> Body;

	public List<HistoryBean> getBody() {
		return Body;
	}

	public void setBody(List<HistoryBean> body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "HistoryResponse{" +
				"Body=" + Body +
				'}';
	}
}
