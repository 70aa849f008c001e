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

        /**
         * The image URL with its fixed https://cdn.*.example origin swapped for the setting soltevik.api when it is
         * set, as the API base follows it; unset, the URL stays as given.
         */
        @JvmStatic
        fun cdn(url: String): String =
            System.getProperty("soltevik.api")?.let { url.replaceFirst(Regex("^https://cdn\\.[a-z.]*example/"), it) } ?: url


        //用户协议
        const val AGREEMENT = "https://pages.galleryshop.example/agreement?appview=1"
        //隐私政策
        const val PRIVACY = "https://pages.galleryshop.example/privacy2020?appview=1"
    }
}
