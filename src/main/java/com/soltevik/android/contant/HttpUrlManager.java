/*
 * Resolves each endpoint key to a base URL from the soltevik.api system property and a shared,
 * mutable API version string that two keys reset to "2.0".
 */
package com.soltevik.android.contant;

/**
 * 应用网络请求地址管理
 *
 */
public class HttpUrlManager {

    /**
     * 默认版本
     */
    public static String APIVERSION="2.0";


    /**
     * 基础地址
     */
    public static String getBasicUrl(String key) {
        if (key.equalsIgnoreCase("HTTP_REGISTER")){
            APIVERSION="2.0";
            return basic(APIVERSION);
        }
        else if (key.equalsIgnoreCase("HTTP_VERIFICATION_SMS")){
            APIVERSION="2.0";
            return basic(APIVERSION);
        }
        return basic(APIVERSION);
    }


    private static String basic(String version) {
        return System.getProperty("soltevik.api", "https://openapi.artshop.example/") + version + "/api/";
    }
}
