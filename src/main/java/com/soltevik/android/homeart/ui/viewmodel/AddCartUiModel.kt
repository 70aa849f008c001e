/*
 * Result of an add-to-cart request: success flag plus a message to show.
 */
package com.soltevik.android.homeart.ui.viewmodel

data class AddCartUiModel(val success: Boolean, val msg: String)
