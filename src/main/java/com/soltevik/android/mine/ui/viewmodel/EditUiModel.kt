/*
 * Outcome of an address update; error is empty on success.
 */
package com.soltevik.android.mine.ui.viewmodel

data class EditUiModel(
    val success: Boolean,
    val error: String
)
