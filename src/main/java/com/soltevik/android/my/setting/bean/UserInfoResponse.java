/*
 * Response wrapper whose Body carries one UserInfoBean, filled by GetUserInfoCallback; Body stays
 * null when the server sends no Body object.
 */
package com.soltevik.android.my.setting.bean;

import com.soltevik.android.api.entity.my.setting.UserInfoBean;
import com.soltevik.android.framework.bean.BaseResponse;

public class UserInfoResponse extends BaseResponse {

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
