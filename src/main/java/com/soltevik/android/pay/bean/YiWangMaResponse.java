/*
 * Pairs a YiWangMaBean Body with the BaseResponse status fields; Body stays null when
 * YiWangMaCallback finds no Body object in the reply.
 */
package com.soltevik.android.pay.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class YiWangMaResponse extends BaseResponse
{
	public YiWangMaBean Body;

	public YiWangMaBean getBody() {
		return Body;
	}
	public void setBody(YiWangMaBean body) {
		Body = body;
	}
	@Override
	public String toString() {
		return "YiWangMaResponse{" +
				"Body=" + Body +
				'}';
	}
}
