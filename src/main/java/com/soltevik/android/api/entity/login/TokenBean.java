/*
 * Maps a token reply envelope: a success flag, message and result code around a nested BodyBean
 * that carries the token, its expiry and a first-login flag. All fields are private and reached
 * only through getters and setters, and toString prints the nested body through its own toString.
 */
package com.soltevik.android.api.entity.login;

public class TokenBean {

	private BodyBean Body;
	private boolean Succeed;
	private String Msg;
	private String ResultCode;

	@Override
	public String toString() {
		return "TokenBean{" +
				"Body=" + Body +
				", Succeed=" + Succeed +
				", Msg='" + Msg + '\'' +
				", ResultCode='" + ResultCode + '\'' +
				'}';
	}

	public BodyBean getBody() {
		return Body;
	}

	public void setBody(BodyBean Body) {
		this.Body = Body;
	}

	public boolean isSucceed() {
		return Succeed;
	}

	public void setSucceed(boolean Succeed) {
		this.Succeed = Succeed;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String Msg) {
		this.Msg = Msg;
	}

	public String getResultCode() {
		return ResultCode;
	}

	public void setResultCode(String ResultCode) {
		this.ResultCode = ResultCode;
	}

	/**
	 * Static nested, so it can be built without an outer TokenBean; unlike RefreshCodeBean,
	 * ExpiresIn here is an int, so a non-numeric expiry cannot be held.
	 */
	public static class BodyBean {

		private String Token;
		private int ExpiresIn;
		private boolean IsFirstLogin;

		@Override
		public String toString() {
			return "BodyBean{" +
					"Token='" + Token + '\'' +
					", ExpiresIn=" + ExpiresIn +
					", IsFirstLogin=" + IsFirstLogin +
					'}';
		}

		public String getToken() {
			return Token;
		}

		public void setToken(String Token) {
			this.Token = Token;
		}

		public int getExpiresIn() {
			return ExpiresIn;
		}

		public void setExpiresIn(int ExpiresIn) {
			this.ExpiresIn = ExpiresIn;
		}

		public boolean isFirstLogin() {
			return IsFirstLogin;
		}

		public void setFirstLogin(boolean FirstLogin) {
			IsFirstLogin = FirstLogin;
		}
	}
}
