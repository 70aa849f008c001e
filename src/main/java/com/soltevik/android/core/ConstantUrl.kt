package com.soltevik.android.core

class ConstantUrl {
    companion object {
        //正式主机与测试主机
        private const val RELEASE_HOST = "www.galleryshop.example"
        private const val DEV_WEB_HOST = "test20001.galleryshop.example"
        /**
         * Only WEB_HOST is public; the host in use is chosen by what is assigned here.
         */
        val WEB_HOST = RELEASE_HOST

        //CDN 地址
        const val CDN_HOST = "https://cdn.galleryshop.example"


        //用户协议
        const val AGREEMENT = "http://pages.galleryshop.example/agreement?appview=1"
        //隐私政策
        const val PRIVACY = "https://pages.galleryshop.example/privacy2020?appview=1"
    }
}
