/*
 * Carries a yes-or-no answer in Body inside the shared response envelope, and toString shows only
 * Body.
 */
package com.soltevik.android.api.entity.my.setting;

import com.soltevik.android.framework.bean.BaseResponse;

public class CheckPhoneBean extends BaseResponse{
	
	private static final long serialVersionUID = 1L;
	
	public boolean Body;

	@Override
	public String toString() {
		return "CheckPhoneBean [Body=" + Body + "]";
	}
	
    

}
