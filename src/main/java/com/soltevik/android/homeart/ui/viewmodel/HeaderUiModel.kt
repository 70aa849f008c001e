/*
 * Holds a header's main image reference and its tag models.
 */
package com.soltevik.android.homeart.ui.viewmodel

data class HeaderUiModel(
    val mainImage: String,
    val tagsData: List<TagUiModel>,
)
