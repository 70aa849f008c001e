/*
 * Wraps a WeChatBean as Body on top of the BaseResponse status fields; WeChatCallback builds it
 * from the JSON reply.
 */
package com.soltevik.android.pay.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class WechatResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	
	public WeChatBean Body;

	public WeChatBean getBody() {
		return Body;
	}

	public void setBody(WeChatBean body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "WechatResponse [Body=" + Body + "]";
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
