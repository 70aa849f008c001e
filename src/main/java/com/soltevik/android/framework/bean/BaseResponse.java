package com.soltevik.android.framework.bean;

import java.io.Serializable;

/**
 * The server's common envelope: Succeed, Msg and ResultCode, plus the HTTP status in code.
 * Subclasses add their own Body.
 */
public class BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	public int code;
	public boolean Succeed;
	public String Msg;
	public String ResultCode;

	public String getMsg() {
		return Msg;
	}

	public boolean isSucceed() {
		return Succeed;
	}

	public String getResultCode() {
		return ResultCode;
	}

	@Override
	public String toString() {
		return "BaseResponse{code=" + code + ", Succeed=" + Succeed + ", Msg='" + Msg + '\'' + ", ResultCode='" + ResultCode + "'}";
	}
}
