/*
 * Holds fixed Weibo login settings: the app key, the address returned to after login, and the
 * requested permission scope.
 */
package com.soltevik.android.login;

public interface WEIBOConstants {

	/**
	 * 您的 APP_KEY
	 */
	String APP_KEY = "YOUR_WEIBO_APP_KEY";

	/**
	 * 登陆成功后的回调地址
	 */
	String REDIRECT_URL = "https://www.app.example/SessionWriteable/WeiboLoginReturn";

	/**
	 * 应用申请的高级权限
	 */
	String SCOPE="email,direct_messages_read,direct_messages_write";
}
