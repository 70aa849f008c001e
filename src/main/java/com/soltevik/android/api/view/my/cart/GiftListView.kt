/*
 * Callbacks through which a presenter gives a screen gift data, a selection success or an error
 * message.
 */
package com.soltevik.android.api.view.my.cart

import com.soltevik.android.api.entity.cart.GiftBean
import com.soltevik.android.api.view.View

interface GiftListView : View {

    fun showError(msg : String)
    fun selectedGiftSuccess()
    fun setupGiftData(gifts : List<GiftBean> , anyActive : Boolean)
}
