/*
 * Holds a tag's position, index, label and price for display.
 */
package com.soltevik.android.homeart.ui.viewmodel

data class TagUiModel(
    val widthPos: Int,
    val heightPos: Int,
    val index: Int,
    val tagText: String,
    val price: String,
)
