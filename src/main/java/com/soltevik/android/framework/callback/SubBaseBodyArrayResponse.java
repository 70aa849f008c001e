/*
 * Response holding the parsed Body string array next to the inherited fields; toString prints only
 * Body, through Arrays.toString, so a null array shows as null.
 */
package com.soltevik.android.framework.callback;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.Arrays;

public class SubBaseBodyArrayResponse extends BaseResponse {
	public String[] Body;
	
	@Override
	public String toString() {
		return "SubBaseBodyArrayResponse{" +
				"Body=" + Arrays.toString(Body) +
				'}';
	}

	public String[] getBody() {
		return Body;
	}

	public void setBody(String[] body) {
		Body = body;
	}
}
