/*
 * Display-ready consignee name, phone and one-line address for an order.
 */
package com.soltevik.android.order.ui.vm

data class AddressUiModel(
    val name: String, val phone: String, val address: String
)
