/*
 * Groups ARouter route launches by feature, with one nested object per area. Each start method
 * builds a Postcard for a path, attaches typed extras under the keys declared beside it, and calls
 * navigation(). The receiving screens must read those same keys with the same types. Most paths
 * are written as literals that match RouterPath values instead of referencing them, so renaming a
 * route means editing both places. Only startOrderList takes a context and a callback, which it
 * uses to fall back when its route is missing.
 */
package com.soltevik.android.core.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.soltevik.android.core.feature.address.model.AddressItemModel
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel
import java.util.ArrayList

/**
 * 路由统一管理类
 */
object ARouterManager {

    object App {

        fun startSplash() {
            // NEW_TASK combined with CLEAR_TASK finishes every activity in the existing task, so
            // the splash screen becomes the only one on the back stack.
            ARouter.getInstance().build("/module/splash")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        }
    }

    object Web {

        private const val EXTRA_URL = "URL"
        private const val EXTRA_SHOW_SHARE = "show_share" // 是否显示分享按钮

        /**
         * Marks every opened page with appview=1 unless the URL already carries an appview
         * parameter, whatever its value. For example, "page?a=2" becomes "page?a=2&appview=1",
         * while "page?appview=0" is passed through unchanged.
         */
        fun startWeb(url: String, showShare: Boolean) {
            var webUrl = url
            val uri = Uri.parse(url)
            val queryParameter = uri.getQueryParameter("appview")

            if (queryParameter == null) {
                webUrl = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("appview", "1")
                    .build()
                    .toString()
            }

            ARouter.getInstance().build("/web/index")
                .withString(EXTRA_URL, webUrl)
                .withBoolean(EXTRA_SHOW_SHARE, showShare)
                .navigation()
        }
    }

    object HomeArt {

        /**
         * All three keys are the same "id", so each receiving screen reads its identifier as a
         * Long under "id" no matter which method opened it.
         */
        const val EXTRA_SPACE_ID = "id"
        const val EXTRA_COMMODITY_ID = "id"
        const val EXTRA_BRAND_ID = "id"

        fun startSpaceList() {
            ARouter.getInstance().build("/homeart/space/list").navigation()
        }

        fun startSpaceDetail(id: Long) {
            ARouter.getInstance().build("/arthome/SpaceDetails")
                .withLong(EXTRA_SPACE_ID, id)
                .navigation()
        }

        fun startCommodityDetail(id: Long) {
            ARouter.getInstance().build("/arthome/Commodity")
                .withLong(EXTRA_COMMODITY_ID, id)
                .navigation()
        }

        fun startBrandHome(brandId: Long) {
            ARouter.getInstance().build("/arthome/Brandlist")
                .withLong(EXTRA_BRAND_ID, brandId)
                .navigation()
        }
    }

    object Live {

        /**
         * Every Live start method passes the live identifier as a Long under this key.
         */
        const val EXTRA_LIVE_ID = "liveid"
        const val EXTRA_LIVE_MODEL_DATA = "extra_live_model_data"

        /**
         * Unlike its siblings, this route comes from RouterPath, so it follows that constant if
         * the constant changes.
         */
        fun startLiveReplay(liveId: Long) {
            ARouter.getInstance().build(RouterPath.Live.PATH_LIVE_REPLAY)
                .withLong(EXTRA_LIVE_ID, liveId)
                .navigation()
        }

        fun startAnchorLiveList() {
            ARouter.getInstance().build("/live/anchor/liveList")
                .navigation()
        }

        fun startLiveDetail(liveId: Long) {
            ARouter.getInstance().build("/live/livevideo/liveyw")
                .withLong(EXTRA_LIVE_ID, liveId)
                .navigation()
        }

        fun startLivePlay(liveId: Long) {
            ARouter.getInstance().build("/live/livevideo/liveywplay")
                .withLong(EXTRA_LIVE_ID, liveId)
                .navigation()
        }

        fun startLivePreview(liveId: Long) {
            ARouter.getInstance().build("/live/preview")
                .withLong(EXTRA_LIVE_ID, liveId)
                .navigation()
        }
    }

    object Artwork {

        const val EXTRA_ARTWORK_ID = "extra_artwork_id"
        const val EXTRA_IMAGE_URL = "extra_image_url"
        const val EXTRA_ARTWORK_NAME = "extra_artwork_name"

        fun startArtworkDetail(artworkId: Long) {
            ARouter.getInstance().build("/module/artworks")
                .withLong(EXTRA_ARTWORK_ID, artworkId)
                .navigation()
        }

        // 兼容老的ID
        fun startOldArtworkDetail(artworkId: Int) {
            // Opens the same artwork route as startArtworkDetail, but with an Int under "id"
            // instead of a Long under EXTRA_ARTWORK_ID, so the artwork screen has to check both
            // keys to find its identifier.
            ARouter.getInstance().build("/module/artworks")
                .withInt("id", artworkId)
                .navigation()
        }

        fun startImage(url: String, name:String) {
            ARouter.getInstance().build("/module/image")
                .withString(EXTRA_IMAGE_URL, url)
                .withString(EXTRA_ARTWORK_NAME, name)
                .navigation()
        }
    }

    object Mine {

        const val EXTRA_ADDRESS = "extra_address"

        /**
         * A null address is stored as a null Serializable extra, and the edit screen then reads
         * null under EXTRA_ADDRESS.
         */
        fun startAddressEdit(addressModel: AddressItemModel?) {
            ARouter.getInstance().build("/User/edit/Address")
                .withSerializable(EXTRA_ADDRESS, addressModel)
                .navigation()
        }

        fun startAddressList() {
            ARouter.getInstance().build("/User/Address").navigation()
        }

        fun startMessageList() {
            ARouter.getInstance().build("/User/usermessage").navigation()
        }

        fun startWish() {
            ARouter.getInstance().build("/User/UserWishList").navigation()
        }

        fun startBrowseHistory() {
            ARouter.getInstance().build("/User/UserViewHistory").navigation()
        }

        fun startLogout() {
            ARouter.getInstance().build("/mine/Logout").navigation()
        }
    }

    object Cart {

        fun startCart() {
            ARouter.getInstance().build("/soltevik/shopcart").navigation()
        }
    }

    object Order {

        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_ORDER_PRICE = "extra_order_price"
        const val EXTRA_ORDER_EXPIRED_TIME = "extra_order_expired_time"
        const val EXTRA_PAY_SUCCESS_ARG = "extra_pay_success_arg"
        const val EXTRA_ORDER_IS_MATERIAL = "extra_order_is_material"
        /**
         * Because this key is private, it cannot be reached from outside Order, and any reader of
         * the preview list needs the same string.
         */
        private const val EXTRA_PREVIEW_BEAN = "extra_preview_bean"

        fun startPreviewOrder(previewModel: List<PreviewOrderPostModel>) {
            // The cast needs the runtime list to be a java.util.ArrayList, which is Serializable;
            // any other List implementation throws ClassCastException here before navigation
            // starts.
            ARouter.getInstance().build("/order/preview")
                .withSerializable(EXTRA_PREVIEW_BEAN, previewModel as ArrayList<PreviewOrderPostModel>)
                .navigation()
        }

        fun startOrderList(context: Context) {
            // Tries the route at RouterPath.Order.OLD_ORDER_LIST first. ARouter calls onLost when
            // no screen is registered for that path, and only then is "/oorder/order" opened,
            // without a context. The other three callbacks do nothing, so if an interceptor
            // interrupts the first route, navigation ends with no fallback.
            ARouter.getInstance().build(RouterPath.Order.OLD_ORDER_LIST).navigation(context, object : NavigationCallback {

                override fun onInterrupt(postcard: Postcard?) {}

                override fun onArrival(postcard: Postcard?) {}

                override fun onFound(postcard: Postcard?) {}

                override fun onLost(postcard: Postcard?) {
                    ARouter.getInstance().build("/oorder/order").navigation()
                }
            })
        }

        fun startOrderDetail(orderId: Long) {
            ARouter.getInstance().build(RouterPath.Order.ORDER_DETAIL)
                .withLong(EXTRA_ORDER_ID, orderId)
                .navigation()
        }

        fun startPay(orderId: Long, price: Double, expiredTime: String, isMaterial: Boolean) {
            // EXTRA_ORDER_ID and EXTRA_ORDER_IS_MATERIAL are shared with startPaySuccess, so the
            // pay and pay-success screens read the order id as a Long and the material flag as a
            // Boolean under the same keys.
            ARouter.getInstance().build(RouterPath.Order.ORDER_PAY)
                .withLong(EXTRA_ORDER_ID, orderId)
                .withDouble(EXTRA_ORDER_PRICE, price)
                .withString(EXTRA_ORDER_EXPIRED_TIME, expiredTime)
                .withBoolean(EXTRA_ORDER_IS_MATERIAL, isMaterial)
                .navigation()
        }


        fun startPaySuccess(orderId: Long, payArg: String, materialGood: Boolean) {
            ARouter.getInstance().build(RouterPath.Order.ORDER_PAY_SUCCESS)
                .withLong(EXTRA_ORDER_ID, orderId)
                .withString(EXTRA_PAY_SUCCESS_ARG, payArg)
                .withBoolean(EXTRA_ORDER_IS_MATERIAL, materialGood)
                .navigation()
        }

        fun startPayOfflineSuccess() {
            ARouter.getInstance().build("/oorder/pay/offline/success")
                .navigation()
        }
    }

    object Login {

        const val EXTRA_SMS_CODE = "extra_sms_code"
        const val EXTRA_PHONE_NUMBER = "extra_phone_number"

        @JvmStatic
        fun startLogin() {
            ARouter.getInstance().build("/login/index").navigation()
        }

        fun startForgetPassword() {
            ARouter.getInstance().build("/login/forgetpassord").navigation()
        }

        fun startRegister() {
            ARouter.getInstance().build("/login/register").navigation()
        }

        @JvmStatic
        fun startWelcome() {
            ARouter.getInstance().build("/module/login").navigation()
        }

        @JvmStatic
        fun startResetPassword(smsCode: String, phone: String) {
            ARouter.getInstance().build("/login/resetpassword")
                .withString(EXTRA_SMS_CODE, smsCode)
                .withString(EXTRA_PHONE_NUMBER, phone)
                .navigation()
        }
    }
}
