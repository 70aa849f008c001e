/*
 * Holds the app's deep-link scheme and host and the route paths that open its pages; some are bare
 * paths and some are complete links.
 */
package com.soltevik.android.contant;

public class ConstantsRoute {
    /**
     * 协议
     */
    public final static String scheme = "soltevik://";
    public final static String host = "www.gallery.example";
    /**
     * A complete link whose host has no www prefix, unlike the main-page links below.
     */
    public final static String PAY_WAY = "soltevik://gallery.example/app/pay";

    public final static String LOGIN = "/module/login";
    public final static String LOGIN_INTERCEPTOR_PATH = "login_interceptor_path";//登录拦截器路由参数
    public static final String MAIN = "/module/main";
    /**
     * Complete links to the main page; they differ only in the index and subindex query values.
     */
    public static final String MAIN_CULL = "soltevik://www.gallery.example/module/main?index=0&subindex=0";
    public static final String MAIN_PRINT = "soltevik://www.gallery.example/module/main?index=0&subindex=1";
    public static final String MAIN_CLASS = "soltevik://www.gallery.example/module/main?index=1&subindex=0";
    public static final String MAIN_COLLECTION = "soltevik://www.gallery.example/module/main?index=0&subindex=3";
    public static final String MAIN_MINE = "soltevik://www.gallery.example/module/main?index=4&subindex=0";


    public final static String ART_DETAIL = "/module/artworks";
    public final static String ARTIST_DETAIL = "/module/artist";

    public final static String CLASS_LIST = "/module/class";
    /**
     * Starts with /soltevik rather than /module or /user.
     */
    public final static String SHOP_CART = "/soltevik/shopcart";
    public final static String ORDER_DETAIL = "Shopping/OrderDetail";

    public final static String USER_SETTING = "/user/information";
    public final static String USER_LOVED = "/user/UserWishList";
    public final static String HISTORY = "/user/UserViewHistory";
    public final static String USER_MESSAGE = "/user/usermessage";
    public final static String USER_SUGGSETION = "/user/Suggest";
    public final static String USER_ADDRESS = "/user/Address";
    public final static String VOUVHER_LIST = "/user/InformationVoucher";
    public final static String COLLECTION_LIST = "/collect/all";
    public final static String INDEX_VIP = "/Shopping/VIpEquity";
    /**
     * Carries a fixed id=1 query inside the path string itself.
     */
    public static final String PAY_VIP = "/shopping/BuyVirtualGoods?id=1";

}
