/*
 * Wraps a single UserInfoBean as Body of the shared response envelope, and toString prints Body
 * through the bean's own toString.
 */
package com.soltevik.android.api.entity.my.setting;

import com.soltevik.android.framework.bean.BaseResponse;

public class UserInfoResponse  extends BaseResponse {
	
	private static final long serialVersionUID = 1L;
	
	public UserInfoBean Body;

	public UserInfoBean getBody() {
		return Body;
	}

	public void setBody(UserInfoBean body) {
		Body = body;
	}

	@Override
	public String toString() {
		return "UserInfoResponse [Body=" + Body + "]";
	}
	
	

}
