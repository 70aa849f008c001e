/*
 * Holds the route strings shared across modules as constants, grouped by feature in nested
 * objects. Paths follow ARouter's "/group/name" form, where the first segment is the route group
 * by default; Live.GROUP repeats "live", the first segment of every Live path. ARouterManager
 * writes most of these paths as literals, so a change here must be mirrored there.
 */
package com.soltevik.android.core.router

/**
 * 路由字符串统一管理
 */
object RouterPath {

    private const val SCHEME = "artapp://"
    private const val HOST = "www.shop.example"

    /** ========共用========== */

    // fragment
    const val PATH_CATEGORY_FRAGMENT = "/category/fragment"
    const val PATH_SHOPPING_CART_FRAGMENT = "/shpping_cart/fragment"
    const val PATH_MINE_FRAGMENT = "/mine/fragment"

    object Web {

        const val PATH_WEB_VIEW_START = "/web/splash"
        const val PATH_WEB_VIEW = "/web/index"
    }

    object HomeArt {
        const val PATH_SPACE_LIST = "/homeart/space/list"
        const val PATH_SPACE_DETAIL = "/arthome/SpaceDetails"
        const val PATH_COMMODITY_DETAIL = "/arthome/Commodity"
        const val PATH_BRAND_HOME = "/arthome/Brandlist"
    }

    object Live {
        const val PATH_ANCHOR_LIVE_LIST = "/live/anchor/liveList"
        /**
         * PATH_LIVE_REPLAY is the only Live path that ARouterManager references by constant.
         */
        const val PATH_LIVE_REPLAY = "/live/replay"
        const val PATH_LIVE_LIST = "/live/livevideo/livelist"
        const val PATH_LIVE_DETAIL = "/live/livevideo/liveyw"
        const val PATH_LIVE_PLAY = "/live/livevideo/liveywplay"
        const val PATH_LIVE_PREVIEW = "/live/preview"
        const val GROUP = "live"

    }

    // 作品详情
    object Artwork {
        const val PATH_ARTWORK_DETAIL = "/module/artworks"
        const val PATH_BIG_IMAGE = "/module/image"
    }

    // 个人中心模块
    object Mine {

        const val PATH_ADDRESS = "/User/Address"
        const val PATH_EDIT_ADDRESS = "/User/edit/Address"
        const val PATH_MESSAGE_LIST = "/User/usermessage"
        const val PATH_WISH = "/User/UserWishList"
        const val PATH_BROWSE_HISTORY = "/User/UserViewHistory"
        const val PATH_LOGOUT = "/mine/Logout"
    }

    // 购物车
    object Cart {

        const val CART_LIST = "/soltevik/shopcart"
    }

    // 订单
    object Order {

        /**
         * ARouterManager.Order.startOrderList uses both list paths: it tries OLD_ORDER_LIST first
         * and opens ORDER_LIST only when the first has no registered route.
         */
        const val OLD_ORDER_LIST = "/user/order"
        const val ORDER_LIST = "/oorder/order"
        /**
         * ORDER_DETAIL, ORDER_PAY and ORDER_PAY_SUCCESS are referenced directly by
         * ARouterManager.Order, so editing them changes those launches too.
         */
        const val ORDER_DETAIL = "/oorder/detail"
        const val ORDER_PAY = "/oorder/pay"
        const val ORDER_PAY_SUCCESS = "/oorder/pay/success"
        const val ORDER_PAY_OFF_LINE_SUCCESS = "/oorder/pay/offline/success"
        const val ORDER_PREVIEW = "/order/preview"
    }

    object Login {

        const val PATH_LOGIN_WELCOME = "/module/login"

        const val PATH_LOGIN = "/login/index"
        const val PATH_REGISTER = "/login/register"
        const val PATH_FORGET_PASSWORD = "/login/forgetpassord"
        const val PATH_RESET_PASSWORD = "/login/resetpassword"
    }
}
