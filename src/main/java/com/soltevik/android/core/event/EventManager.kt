/*
 * Defines app-wide events as data classes whose companion objects pair an observe function with a
 * post function on a LiveEventBus channel. Both ends of a channel reach it through the same
 * private key string and event class, so that key is what links a poster to its observers. Login
 * state, a WeChat login code, a wrapped WeChat response and a cart update each get their own key.
 */
package com.soltevik.android.core.event

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.tencent.mm.opensdk.modelbase.BaseResp

object EventManager {

    data class LoginEvent(val loggedIn: Boolean) {
        companion object {
            private const val KEY_NAME = "login_key"
            fun observeLogin(): Observable<LoginEvent> =
                LiveEventBus.get(KEY_NAME, LoginEvent::class.java)

            fun postLogin(event: LoginEvent) = LiveEventBus.get<LoginEvent>(KEY_NAME).post(event)
        }
    }


    data class WeChatLoginEvent(val code: String) {
        companion object {
            private const val KEY_NAME = "weChat_login"
            fun observeWeChatLogin(): Observable<WeChatLoginEvent> =
                LiveEventBus.get(KEY_NAME, WeChatLoginEvent::class.java)

            fun postWeChatLogin(event: WeChatLoginEvent) =
                LiveEventBus.get<WeChatLoginEvent>(KEY_NAME).post(event)
        }
    }

    data class WeChatPayEvent(val resp: BaseResp){
        companion object {
            private const val KEY_NAME = "weChat_pay"
            const val CODE_SUCCESS = 0
            const val CODE_CANCEL = -2
            const val CODE_FAILED = -1

            fun observeWeChatPay(): Observable<WeChatPayEvent> =
                LiveEventBus.get(KEY_NAME, WeChatPayEvent::class.java)

            /**
             * Takes the raw SDK response and wraps it here, so callers never build a
             * WeChatPayEvent themselves.
             */
            fun postWeChatPay(resp:BaseResp) =
                LiveEventBus.get<WeChatPayEvent>(KEY_NAME).post(WeChatPayEvent(resp))

        }
    }

    data class CartEvent(val update:Boolean){
        companion object {
            private const val KEY_NAME = "cart_event"
            fun observeCart(): Observable<CartEvent> =
                LiveEventBus.get(KEY_NAME, CartEvent::class.java)
            /**
             * Defaults to true, so a bare postCartEvent() call posts an update.
             */
            fun postCartEvent(update:Boolean = true) =
                LiveEventBus.get<CartEvent>(KEY_NAME).post(CartEvent(update))
        }
    }
}
