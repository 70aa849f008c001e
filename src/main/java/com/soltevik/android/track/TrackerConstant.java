/*
 * Holds analytics event IDs and labels as pairs that share a name prefix. The IDs are numbered as
 * strings from 1 to 24 in declaration order.
 */
package com.soltevik.android.track;

public class TrackerConstant {

    /**
     * IDs 1 and 2 are labelled registration and login.
     */
    public static final String REGISTER_ID = "1";
    public static final String REGISTER_LABEL = "注册";

    public static final String LOGIN_ID = "2";
    public static final String LOGIN_LABEL = "登录";

    /**
     * IDs 3 to 9 carry section labels: original art, art-making, masterpiece collection, banner,
     * art living, selected art gifts and exclusive customization.
     */
    public static final String ORIGINAL_ID = "3";
    public static final String ORIGINAL_LABEL = "原创艺术";

    public static final String PRINT_ID = "4";
    public static final String PRINT_LABEL = "造艺";

    public static final String COLLECT_ID = "5";
    public static final String COLLECT_LABEL = "名作收藏";

    public static final String BANNER_ID = "6";
    public static final String BANNER_LABEL = "Banner";

    public static final String ARTISTICLIVES_ID = "7";
    public static final String ARTISTICLIVES_LABEL = "艺居生活";

    public static final String ARTISTICGIFTS_ID = "8";
    public static final String ARTISTICGIFTS_LABEL = "甄选艺礼";

    public static final String HONOURABLECUSTOMIZED_ID = "9";
    public static final String HONOURABLECUSTOMIZED_LABEL = "尊享定制";

    /**
     * IDs 10 to 13 follow a purchase in order: buy now, submit order, go to pay and payment
     * complete.
     */
    public static final String BUY_NOW_ID = "10";
    public static final String BUY_NOW_LABEL = "立即购买";

    public static final String CONFIRM_ORDER_ID = "11";
    public static final String CONFIRM_ORDER_LABEL = "提交订单";

    public static final String TO_PAY_ID = "12";
    public static final String TO_PAY_LABEL = "去支付";

    public static final String PAY_OVER_ID = "13";
    public static final String PAY_OVER_LABEL = "支付完成";

    /**
     * IDs 14 to 17 are labelled category navigation, category filter, search and artist
     * navigation.
     */
    public static final String CLASS_TAB_ID = "14";
    public static final String CLASS_TAB_LABEL = "分类导航";

    public static final String CLASS_FILTER_ID = "15";
    public static final String CLASS_FILTER_LABEL = "分类筛选";

    public static final String SEARCH_ID = "16";
    public static final String SEARCH_LABEL = "搜索";

    public static final String ARTIST_TAB_ID = "17";
    public static final String ARTIST_TAB_LABEL = "艺术家导航";

    /**
     * IDs 18 to 21 are labelled add to cart, cart navigation, cart checkout and cart removal.
     */
    public static final String ADD_TO_CARD_ID = "18";
    public static final String ADD_TO_CARD_LABEL = "加入购物车";

    public static final String SHOP_CARD_TAB_ID = "19";
    public static final String SHOP_CARD_TAB_LABEL = "购物车导航";

    public static final String SETTLE_ID = "20";
    public static final String SETTLE_LABEL = "购物车结算";

    public static final String CARD_DELETE_ID = "21";
    public static final String CARD_DELETE_LABEL = "购物车移除";

    /**
     * IDs 22 to 24 are labelled become VIP now, VIP payment and VIP payment complete. A new pair
     * would take ID 25 to keep the IDs distinct.
     */
    public static final String TO_VIP_ID = "22";
    public static final String TO_VIP_LABEL = "立即成为VIP";

    public static final String PAY_VIP_ID = "23";
    public static final String PAY_VIP_LABEL = "VIP支付";

    public static final String PAY_VIP_OVER_ID = "24";
    public static final String PAY_VIP_OVER_LABEL = "VIP支付完成";
}
