/*
 * Response type for verification replies that adds nothing to BaseResponse, so only its shared
 * result fields carry data.
 */
package com.soltevik.android.login.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class VerifyResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;

}
