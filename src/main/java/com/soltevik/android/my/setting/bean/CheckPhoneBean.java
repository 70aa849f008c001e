/*
 * Response that carries a single boolean result in Body, alongside the shared BaseResponse fields;
 * CheckPhoneCallback fills it.
 */
package com.soltevik.android.my.setting.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class CheckPhoneBean extends BaseResponse {

	private static final long serialVersionUID = 1L;

	public boolean Body;

	@Override
	public String toString() {
		return "CheckPhoneBean [Body=" + Body + "]";
	}

}
