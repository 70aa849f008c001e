/*
 * Serializable holder for a refreshed token reply: the token, its expiry kept as text, and a
 * first-login flag, with a one-line toString.
 */
package com.soltevik.android.api.entity.login;

import java.io.Serializable;

/**
 * 刷新token
 */
public class RefreshCodeBean implements Serializable{
	private static final long serialVersionUID = 1L;

	public String Token;

	public String ExpiresIn;

	public boolean IsFirstLogin;

	@Override
	public String toString() {
		return "RefreshCodeBean [Token=" + Token + ", ExpiresIn=" + ExpiresIn
				+ ", IsFirstLogin=" + IsFirstLogin + "]";
	}
	
	
}
