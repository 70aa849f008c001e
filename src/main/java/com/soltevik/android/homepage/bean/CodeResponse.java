package com.soltevik.android.homepage.bean;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * The link translator's answer: Body is the in-app address for the link that was sent.
 */
public class CodeResponse extends BaseResponse {

	public String Body;
}
