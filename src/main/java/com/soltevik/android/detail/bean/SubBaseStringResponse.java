/*
 * Holds a message, a success flag and a result code as public fields with plain accessors,
 * standing on its own rather than extending BaseResponse.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;

/**  
 * @ClassName: SubBaseStringResponse
 * @Description: 增删改返回的实体
 * 
 */
public class SubBaseStringResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	public String Msg;
	/**
	 * Defaults to false, so an instance whose flag was never set reads as failed.
	 */
	public boolean Succeed;
	public String ResultCode;

	
	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public boolean isSucceed() {
		return Succeed;
	}

	public void setSucceed(boolean succeed) {
		Succeed = succeed;
	}

	public String getResultCode() {
		return ResultCode;
	}

	public void setResultCode(String resultCode) {
		ResultCode = resultCode;
	}

	@Override
	public String toString() {
		return "SubBaseStringResponse [Msg=" + Msg + ", Succeed=" + Succeed
				+ ", ResultCode=" + ResultCode + "]";
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		// Static, so it returns the class constant 1L without needing an instance.
		return serialVersionUID;
	}

}
