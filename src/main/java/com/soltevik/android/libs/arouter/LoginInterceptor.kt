/*
 * Runs as an ARouter interceptor before navigation and decides from the login state and the target
 * path whether the navigation proceeds. For a logged-in user every route continues, and two paths
 * are enriched first: /module/class gets its query parameters as a map of ParamsBean under
 * "EXTRA_KEY_WORD", and /collect/all gets a "type" int of 1 for VIP or 0 otherwise. For a guest, a
 * fixed list of user and order paths is stopped and the welcome screen opened instead, as is
 * /module/main with index 3 or 4. Other routes continue for a guest, with the same enrichment.
 * Each branch makes exactly one continue or interrupt call when callback is non-null.
 */
package com.soltevik.android.libs.arouter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.soltevik.android.api.entity.category.ParamsBean
import com.soltevik.android.contant.ConstantsParams
import com.soltevik.android.libs.user.LoginContext
import java.net.URLDecoder

/**
 * priority sets this interceptor's place in ARouter's interceptor order, and ARouter rejects two
 * interceptors with the same priority value.
 */
@Interceptor(priority = 1)
class LoginInterceptor : IInterceptor {

    override fun init(context: Context?) {

    }

    /**
     * 1.判断用户是否登录
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Login state is read once, so the whole decision uses that snapshot.
        val isLogin = LoginContext.getInstance().isLogin()
        val path = postcard?.path
        val uri: Uri? = postcard?.uri
        val extras: Bundle? = postcard?.extras


        Log.d("LoginInterceptor", "PATH IS $path")

        when (isLogin) {
            true -> {
                //已登录,放行
                if (path == "/module/class") {
                    // [图示搜索词]
                    val paramsMap = paramsClass(postcard!!.uri)
                    // HashMap is Serializable, which withSerializable needs. postcard is known to
                    // be non-null here because the line above already dereferenced it with !!.
                    postcard.withSerializable("EXTRA_KEY_WORD", paramsMap)
                }
                if ("/collect/all" == path) {
                    //会员专享
                    if (LoginContext.getInstance().isVip()) {
                        //vip
                        postcard!!.withInt("type", 1)
                    } else {
                        //非vip
                        postcard!!.withInt("type", 0)
                    }
                }
                // Continuing hands the possibly enriched postcard back to ARouter so the
                // navigation resumes.
                callback?.onContinue(postcard)
            }
            else -> {
                //未登录,拦截
                when (path) {
                    "/user/UserWishList", //我的收藏
                    "/user/usermessage", //消息
                    "/user/Address", //地址管理
                    "/order/preview", //提交订单
                    "/user/UserViewHistory", //浏览历史
                    "/Shopping/VIpEquity", //VIP
                    "/soltevik/shopcart", //购物车
                    "/user/InformationVoucher", //我的资料 && 查看资料
                    "/user/information" -> {
                        // The welcome screen opens in place of the requested page.
                        // onInterrupt(null) then cancels this navigation, so a NavigationCallback
                        // gets onInterrupt rather than onArrival.
                        com.soltevik.android.core.router.ARouterManager.Login.startWelcome()
                        callback?.onInterrupt(null)
                    }
                    "/module/class" -> {
                        // [图示搜索词]
                        val paramsMap = paramsClass(postcard!!.uri)
                        postcard.withSerializable("EXTRA_KEY_WORD", paramsMap)
                        callback?.onContinue(postcard)
                    }
                    "/collect/all" -> {
                        //会员专享
                        postcard!!.withInt("type", 0)
                        // A guest always gets type 0, the same value as a logged-in non-VIP user.
                        callback?.onContinue(postcard)
                    }
                    "/module/main" -> {
                        // A missing or non-numeric index becomes null and continues. Example:
                        // index=3 or index=4 is blocked, while index=2 or no index proceeds.
                        when (postcard!!.uri.getQueryParameter("index")?.toIntOrNull()) {
                            3, 4 -> {
                                com.soltevik.android.core.router.ARouterManager.Login.startWelcome()
                                callback?.onInterrupt(null)
                            }
                            else -> callback?.onContinue(postcard)
                        }
                        return
                    }
                    else -> callback?.onContinue(postcard)
                }
            }
        }
    }

    /**
     * Builds one ParamsBean per query parameter. Each bean is marked chosen and holds the raw
     * value plus a display name from ConstantsParams.handlerUrlParams.
     */
    private fun paramsClass(uri: Uri): HashMap<String, ParamsBean> {
        // The whole URI string is URL-decoded and then parsed again. Example: a query of kw%3Dred
        // decodes to kw=red, which parses as parameter kw with value red. URLDecoder also turns +
        // into a space, and it throws IllegalArgumentException on a % that is not followed by two
        // hex digits.
        val uri = Uri.parse(URLDecoder.decode(uri.toString(), "UTF-8"))
        // queryParameterNames holds each name once. For a repeated name, getQueryParameter returns
        // only the first value, so one bean results per name.
        val parameterNames = uri.queryParameterNames
        val paramsMap = HashMap<String, ParamsBean>()
        for (key in parameterNames) {
            val value = uri.getQueryParameter(key)
            val bean = ParamsBean().apply {
                isChoosed = true
                this.value = value
                displayName = ConstantsParams.handlerUrlParams(key, value)
            }
            paramsMap[key] = bean
        }
        return paramsMap
    }

}
