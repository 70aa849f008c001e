/*
 * Carries share content: link, title, description, thumbnail bytes and image.
 */
package com.soltevik.android.homeart.data

data class ShareModel(
    val url: String,
    val title: String,
    val desc: String,
    val thumbData: ByteArray,
    val image: String
)
