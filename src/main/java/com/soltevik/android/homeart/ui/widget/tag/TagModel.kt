/*
 * One tag's label, price text and center point in TagTreeLayout pixels.
 */
package com.soltevik.android.homeart.ui.widget.tag

data class TagModel(
    val x: Int,
    val y: Int,
    val textTag: String,
    val price: String,
)
