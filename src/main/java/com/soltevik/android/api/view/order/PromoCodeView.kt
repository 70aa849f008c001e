/*
 * Callbacks that report whether a promo code passed; the failure message may be null.
 */
package com.soltevik.android.api.view.order

import com.soltevik.android.api.view.View

interface PromoCodeView : View{

    fun promoCodeValid()
    fun promoCodeInValid(msg : String?)
}
