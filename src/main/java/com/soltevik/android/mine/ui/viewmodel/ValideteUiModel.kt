/*
 * Outcome of a validation: success flag and the text shown on failure.
 */
package com.soltevik.android.mine.ui.viewmodel

data class ValideteUiModel(
    val success:Boolean,
    val failedText:String
)
