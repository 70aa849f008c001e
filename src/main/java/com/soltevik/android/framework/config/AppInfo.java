/*
 * Plain in-memory holder of app, device and server parameters as public fields, with no logic;
 * unset fields stay 0 or null.
 */
package com.soltevik.android.framework.config;

/**
 * 程序的参数，放到内存中
 */
public class AppInfo {
    public int appVersionCode;//程序版本号
	public String os;//系统标识
	public String osVersion;//系统版本号
	public String sourceId;//渠道
    public String uid;
	public String appKey;
	public String api_user;
	public String api_pwd;
	public String serverAddress;
	public String crc;
	public String ver;// 当前程序的版本号
	public String imei;
	public String imsi;
}
