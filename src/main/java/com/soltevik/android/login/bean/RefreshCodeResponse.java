/*
 * Response type for a refresh-code request. Body holds the parsed RefreshCodeBean, and the shared
 * result fields come from BaseResponse.
 */
package com.soltevik.android.login.bean;

import com.soltevik.android.api.entity.login.RefreshCodeBean;
import com.soltevik.android.framework.bean.BaseResponse;

public class RefreshCodeResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the reply has no Body object, as AcceesTokenCallbak only fills it when one
	 * is present.
	 */
	public RefreshCodeBean Body;
	@Override
	public String toString() {
		return "RefreshCodeResponse [Body=" + Body + "]";
	}
	
	
}
