/*
 * Immutable holder of four non-null strings, compared and copied by value.
 */
package com.soltevik.android.api.entity

data class ShareBean(
    val Title: String,
    val Alone: String,
    val Summary: String,
    val ImgUrl: String,
)
