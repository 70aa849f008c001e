package com.soltevik.android.framework.bean;

/**
 * Envelope without a Body, for calls that only report success or failure.
 */
public class SubBaseResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
}
