/*
 * Holds the string keys for locally stored flags: agreement consent, splash and popup
 * advertisement state and timing, the last launched version code, and first open.
 */
package com.soltevik.android.core

class AppLocalPref {
    /**
     * The string values, not the constant names, are the keys; the popup start, end, repeat and
     * address keys, for example, lack the is_ prefix their names carry.
     */
    companion object{
        /** 是否已经同意隐私政策  */
        const val AGREE_PRIVACY = "agree_privacy"

        /** 是否已经同意用户协议  */
        const val AGREE_USER_PROTOCOL = "agree_user_protocol"


        /** 开屏广告上次展示日期 */
        const val SHOW_SPLASH_ADVERTISE_DATE = "show_splash_advertise_date"
        /** 是否弹窗广告 */
        const val IS_POPUP_ADVERTISEMENT = "is_popup_advertisement"
        /** 是否悬浮广告 */
        const val IS_FLOAT_ADVERTISEMENT = "is_float_advertisement"

        /** 弹窗广告开始时间 */
        const val IS_POPUP_ADVERTISEMENT_ADDRESS_STARTTIME = "popup_advertisement_address_starttime"
        /** 弹窗广告结束时间 */
        const val IS_POPUP_ADVERTISEMENT_ADDRESS_ENDTIME = "popup_advertisement_address_endtime"
        /** 弹窗广告是否重复 */
        const val IS_POPUP_ADVERTISEMENT_ADDRESS_ISREPEATED = "popup_advertisement_address_isRepeated"
        /** 弹窗广告地址 */
        const val IS_POPUP_ADVERTISEMENT_ADDRESS = "popup_advertisement_address"


        /** 上次启动的应用版本号 */
        const val APP_VERSION_CODE = "app_version_code"

        /** APP 是否第一次打开 */
        const val APP_FIRST_OPEN = "app_first_open"
    }
}
