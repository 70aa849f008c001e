/*
 * Holds each order amount as a preformatted price string, ready to display.
 */
package com.soltevik.android.order.ui.vm

data class AmountUiModel(
    val artworkSum: String,
    val frameAmount: String,
    val freightAmount: String,
    val promoAmount: String,
    val voucherAmount: String,
    val vipAmount: String,
    val actionAmount: String,
    val orderSum: String
)
